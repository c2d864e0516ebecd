package com.zalrevo.vrschool.schedule;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Ways into the schedule, message and homework screens shared by their tests. */
abstract class ScheduleTestBase extends AppTestBase {
    protected String token;

    /** Logs in (unless done) and opens the home screen with its four tabs loaded. */
    protected MainActivity openMain() throws Exception {
        if (token == null) token = logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The page-th child fragment of a tab (its pager's pages in order). */
    protected static RecyclerView page(Fragment tab, int page) {
        return tab.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.list_message);
    }

    /** The row view at a position of a list, laid out as on screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a view of a row and lets its requests answer. */
    protected static void tap(View row, int id) {
        row.findViewById(id).performClick();
        settle();
    }

    /** The screen the app started last, with its extras "0","1",... (JSON texts), started as the device would. */
    protected static <T extends Activity> T opened(Class<T> cls, Object... extras) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("no activity started", intent);
        for (int i = 0; i < extras.length; i++) assertEquals(JSON.toJSONString(extras[i]), intent.getStringExtra("" + i));
        return next(cls);
    }
}
