/*
 * Lets pager pages register with their dialog and report a picked score.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.support.v4.app.Fragment;

public interface ScoreHost {

    boolean setCurrentScore(int score, int viewPagerPageID);

    void setFragmentReference(Fragment fragment);
}
