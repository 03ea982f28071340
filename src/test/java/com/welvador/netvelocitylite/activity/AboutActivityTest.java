/*
 * Drives the about screen under Robolectric and checks its two-level navigation. Opening the
 * privacy panel swaps the heading and hides the base layout. The first back press restores the
 * base view without finishing, and only the second back press finishes the activity. A second case
 * checks that tapping the heading finishes the screen directly.
 */
package com.welvador.netvelocitylite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welvador.netvelocitylite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void policyPanelOpensAndBackStepsOutInTwoStages() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView heading = activity.findViewById(R.id.tv_screen_heading_name);
        assertEquals("About", heading.getText().toString());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.layout_privacy_policy).performClick();
        // The panel opens through work posted to the main looper, so the queue is drained before
        // the heading, visibility and content are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Privacy Policy", heading.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_about_base).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_privacy_policy_content)).getText().toString()
                .contains("PRIVACY POLICY"));

        activity.onBackPressed();
        assertEquals("About", heading.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_about_base).getVisibility());
        // The first back press has to be used up by closing the panel; had it finished the
        // activity here, the two-stage back would be lost.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheHeadingLeavesTheScreen() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.tv_screen_heading).performClick();
        assertTrue(activity.isFinishing());
    }
}
