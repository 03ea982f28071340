/*
 * Combines a list of zze instances: zzd accepts a char when any member accepts it, and zza returns
 * a new composite with one more member.
 */
package unnamed;

import com.google.android.gms.common.internal.zze;
import com.google.android.gms.common.internal.zzx;

import java.util.ArrayList;
import java.util.List;

public class CompositeMatcher extends zze {

    List<zze> matchers;

    public CompositeMatcher(List<zze> matchers) {
        this.matchers = matchers;
    }

    @Override
    public zze zza(zze matcher) {
        // Copies the list, so this instance keeps its own members unchanged.
        List<zze> newMatcherList = new ArrayList<zze>(this.matchers);
        newMatcherList.add(zzx.zzz(matcher));
        return new CompositeMatcher(newMatcherList);

    }

    @Override
    public boolean zzd(char ch) {
        for (zze matcher : this.matchers) {
            if (matcher.zzd(ch)) {
                return true;
            }
        }
        // An empty list, or one where no member accepts the char, gives false.
        return false;
    }
}
