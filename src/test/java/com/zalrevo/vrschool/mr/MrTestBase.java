package com.zalrevo.vrschool.mr;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.MrCourseActivity;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;
import com.zalrevo.vrschool.ui.fragment.MrCourseFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Ways into the MR screens shared by the MR tests. */
abstract class MrTestBase extends AppTestBase {

    /** Logs in, opens the me tab and taps "MR课程". */
    protected MrCourseActivity openMrCourses() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        fragment(main, Main3Fragment.class, 0).getView().findViewById(R.id.click_mr_course).performClick();
        return next(MrCourseActivity.class);
    }

    /** The lesson list of a tab of the MR course screen (0 upcoming, 1 history). */
    protected static RecyclerView mrList(MrCourseActivity mr, int tab) {
        return fragment(mr, MrCourseFragment.class, tab).getView().findViewById(R.id.list_message);
    }

    /** The n-th fragment of a class the activity holds (pages are added in order). */
    protected static <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> cls, int n) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && n-- == 0) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The row view at an adapter position of a list, laid out as on screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Taps a view and runs the main looper (ButterKnife's click debounce re-enables clicks there). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The dialog of that class shown last (loading dialogs may come after it). */
    protected static <D extends Dialog> D dialog(Class<D> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (cls.isInstance(shown.get(i))) return cls.cast(shown.get(i));
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The text of a view of the dialog of that class shown last. */
    protected static String dialogText(Class<? extends Dialog> cls, int id) {
        return ((TextView) dialog(cls).findViewById(id)).getText().toString();
    }

    /** Taps a view of the dialog of that class shown last and lets the requests answer. */
    protected static void tapInDialog(Class<? extends Dialog> cls, int id) {
        dialog(cls).findViewById(id).performClick();
        settle();
    }
}
