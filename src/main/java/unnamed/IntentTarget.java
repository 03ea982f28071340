/*
 * Identifies a service target either by action, sent to the com.google.android.gms package, or by
 * explicit component. Each constructor sets exactly one of the two fields and leaves the other
 * null, and equality and hashing cover both fields.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.common.internal.zzw;
import com.google.android.gms.common.internal.zzx;

public final class IntentTarget {

    private final ComponentName component;

    private final String action;

    public IntentTarget(ComponentName component) {
        this.action = null;
        this.component = zzx.zzz(component);
    }

    public IntentTarget(String action) {
        this.action = zzx.zzcM(action);
        this.component = null;
    }

    public Intent toIntent() {
        // The action wins; the component branch is reached only through the ComponentName
        // constructor.
        return this.action != null ? (new Intent(this.action)).setPackage("com.google.android.gms") :
                (new Intent()).setComponent(this.component);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof IntentTarget) {
            IntentTarget other = (IntentTarget) o;
            return zzw.equal(this.action, other.action) &&
                    zzw.equal(this.component, other.component);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return zzw.hashCode(new Object[]{this.action, this.component});
    }

    @Override
    public String toString() {
        // Prints the action, or else the component's flattened package/class form.
        return this.action == null ? this.component.flattenToString() : this.action;
    }
}
