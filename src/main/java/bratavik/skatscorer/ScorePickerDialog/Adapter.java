/*
 * Supplies the score picker's two pager pages, a suit-and-grand page and a Null page, each built
 * around the owning dialog so its buttons can report scores back; the dialog also provides the
 * first tab's localized title.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import bratavik.skatscorer.R;

public class Adapter extends FragmentPagerAdapter {
    private DialogWithFragments dialogWithFragments;

    public Adapter(FragmentManager fm, DialogWithFragments dialogWithFragments) {
        super(fm);
        this.dialogWithFragments = dialogWithFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 match the page IDs that the two fragments send with their scores, and
        // getCount keeps the pager within these two.
        if (position == 0)
            return new ViewPagerFragmentFarben(dialogWithFragments);
        if (position == 1)
            return new ViewPagerFragmentNull(dialogWithFragments);
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return dialogWithFragments.getString(R.string.suitsandgrand);
        if (position == 1)
            return "Null";
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
