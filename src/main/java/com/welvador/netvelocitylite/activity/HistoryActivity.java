/*
 * Loads every stored test once, in onCreate, and hands the list to the adapter; nothing here
 * reloads it, so tests saved while the screen stays open show up only when it is created again.
 */
package com.welvador.netvelocitylite.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welvador.netvelocitylite.R;
import com.welvador.netvelocitylite.beans.TestHistory;

import java.util.List;

import unnamed.DBController;
import unnamed.HistoryAdapter;

/**
 * Lists every stored test, one card a test.
 */
public class HistoryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_history);
        List<TestHistory> items = DBController.getInstance(this).getAllHistory();
        ((ListView) findViewById(R.id.list_view_history)).setAdapter(new HistoryAdapter(this, items));
        // The placeholder shows only when no tests were read; otherwise it takes no space.
        findViewById(R.id.layout_no_history).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
