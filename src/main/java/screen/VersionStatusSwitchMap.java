/*
 * Table from VersionStatus ordinal to case number: MUST_UPGRADE maps to 1, SHOULD_UPGRADE to 2,
 * and every other constant to 0.
 */
package screen;

import com.galvelio.mobile.screen.home.domain.VersionStatus;

public abstract class VersionStatusSwitchMap {
    public static final int[] $SwitchMap$com$bilt$mobile$screen$home$domain$VersionStatus;

    static {
        int[] iArr = new int[VersionStatus.values().length];
        try {
            // Each assignment is guarded by NoSuchFieldError, so a missing constant leaves its
            // slot at 0 instead of failing class initialisation.
            iArr[VersionStatus.MUST_UPGRADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VersionStatus.SHOULD_UPGRADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bilt$mobile$screen$home$domain$VersionStatus = iArr;
    }
}
