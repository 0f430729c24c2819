/*
 * Base of the two score pages: each page turns its score buttons into a single-choice set whose
 * pick is reported to the hosting dialog together with the page's ID. A click gives the previously
 * clicked button the plain round background, gives the clicked one the clicked background, and
 * sends the number shown on it. The dialog drives the page back through setNoScoreMarked and
 * setViewEnabled, which grays out and disables or restores every view in the page's tree.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;
import java.util.ArrayList;

import bratavik.skatscorer.R;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewPagerFragment extends Fragment implements View.OnClickListener, DialogWithFragments.ToFragment {

    DialogWithFragments host;
    ArrayList<Button> scoreButtons;
    /**
     * The button whose label is this page's current score; it stays set even after its mark is
     * cleared.
     */
    private Button lastMarkedButton;

    public ViewPagerFragment() {
    }

    public ViewPagerFragment(DialogWithFragments host) {
        this.host = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page re-created by the fragment manager finds its dialog as its parent.
        host = (DialogWithFragments) getParentFragment();
        // Registration happens before any view exists, so the dialog may reach this page while it
        // has no views yet.
        host.setFragmentReference(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass that needs another layout overrides this method.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout
                .scoressecondpage, container, false);
        initScoreButtons(view);
        getActivity();
        return view;
    }

    protected abstract void initScoreButtons(ViewGroup view);

    private int getLastMarkedButtonScore() {
        // The score is read back from the button label, so a label of "23" yields 23.
        return Integer.parseInt(lastMarkedButton.getText().toString());
    }

    @Override
    public void onClick(View view) {
        // Unmarking first keeps at most one button marked on this page.
        if (lastMarkedButton != null) {
            setLastButtonUnclicked();
        }
        Drawable background = null;
        // If the drawable cannot be read, background stays null and the button gets no background.
        try {
            background = Drawable.createFromXml(host.getResources(), host.
                    getResources().
                    getXml(R.xml.round_button_clicked));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        view.setBackground(background);
        lastMarkedButton = (Button) view;
        // The page ID tells the dialog which other page must clear its mark.
        host.setCurrentScore(getLastMarkedButtonScore(), getPageID());
    }

    private void setLastButtonUnclicked() {
        // The guard also covers setNoScoreMarked before any button was clicked.
        if (lastMarkedButton == null) return;
        Drawable background = null;
        try {
            background = Drawable.createFromXml(host.getResources(), host.
                    getResources().getXml(R.xml.round_button));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        lastMarkedButton.setBackground(background);
    }

    protected abstract int getPageID();

    private void deactivateAllChildrenRecursively(ViewGroup view) {
        int childcount = view.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View child = view.getChildAt(i);
            // Recursion reaches buttons nested inside layouts as well as the layouts themselves.
            if (child instanceof ViewGroup) {
                deactivateAllChildrenRecursively((ViewGroup) child);
            }
            if (child instanceof Button) {
                // Multiplying by gray darkens the background; activation removes the filter again.
                child.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                ((Button) child).setTextColor(Color.GRAY);
            }
            child.setEnabled(false);
        }
    }

    private void activateAllChildrenRecursively(ViewGroup view) {
        int childcount = view.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View child = view.getChildAt(i);
            if (child instanceof ViewGroup) {
                activateAllChildrenRecursively((ViewGroup) child);
            }
            if (child instanceof Button) {
                // Removing the filter and setting white text reverses the gray look of
                // deactivation.
                child.getBackground().setColorFilter(null);
                ((Button) child).setTextColor(Color.WHITE);
            }
            child.setEnabled(true);
        }

    }

    @Override
    public void hello() {
    }

    @Override
    public int getLastScore() {
        // Reads the label of the last clicked button, so a button must have been clicked first.
        return getLastMarkedButtonScore();
    }

    @Override
    public void setViewEnabled(boolean bool) {
        // The restored score field reports its text before a rotated dialog's pages have views.
        if (getView() == null) return;
        if (bool) {
            activateAllChildrenRecursively((ViewGroup) getView());
        } else {
            deactivateAllChildrenRecursively((ViewGroup) getView());
        }
    }

    @Override
    public void setNoScoreMarked() {
        // Only the background is reset and the reference stays, so getLastScore still returns the
        // old value.
        setLastButtonUnclicked();
    }
}
