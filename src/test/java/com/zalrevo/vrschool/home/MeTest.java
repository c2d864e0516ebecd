/*
 * Tests the me tab for the logged-in student; setup builds MainActivity, taps the fourth radio
 * button and keeps the Main3Fragment view. One test walks the class list, its join button, a
 * class's detail and leaving that class. It then checks the backend total, the home tab's empty
 * layout, and a detail screen for a class the student is not in. The other test opens the device
 * list and binds a new SN from it, expecting the same list to gain the row while no further screen
 * opens.
 */
package com.zalrevo.vrschool.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.BindVrActivity;
import com.zalrevo.vrschool.ui.ClassDetailActivity;
import com.zalrevo.vrschool.ui.JoinClassActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.MineClassActivity;
import com.zalrevo.vrschool.ui.VrListActivity;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My classes (detail, leaving one) and my devices (adding one), from the me tab. */
public class MeTest extends HomeTestBase {
    private MainActivity main;
    private View me;

    @Before
    public void openMeTab() throws Exception {
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // radio_button_4 switches to the tab whose fragment is Main3Fragment, which is looked up
        // just below.
        main.findViewById(R.id.radio_button_4).performClick();
        settle();
        me = fragment(main, Main3Fragment.class).getView();
    }

    @Test
    public void classListDetailAndLeavingTheClass() throws Exception {
        me.findViewById(R.id.click_mine_class).performClick();
        MineClassActivity classes = next(MineClassActivity.class);
        assertEquals("王小明的班级", text(classes, R.id.display_title));
        classes.findViewById(R.id.click_join_class).performClick();
        // The join button is checked only for opening JoinClassActivity; the class list stays
        // underneath and is used next.
        next(JoinClassActivity.class);
        View row = row(classes.getWindow().getDecorView(), R.id.list_mine_class, 0);
        assertEquals("三年级1班", text(row, R.id.item_name));
        row.performClick();
        ClassDetailActivity detail = next(ClassDetailActivity.class);
        assertEquals("Super Kids 3A", text(detail, R.id.display_material_name));
        assertEquals("Lily", text(detail, R.id.display_teacher));

        detail.findViewById(R.id.click_login).performClick();
        settle();
        assertEquals("确定退出三年级1班吗？", dialogText(R.id.dialog_text_content));
        // After the leave is confirmed, the open list, the backend total and the home tab are all
        // checked, so the change must show in each of them.
        tapInDialog(R.id.dialog_click_right);
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // classes is the list screen opened earlier and still alive, and its adapter is now
        // expected to hold no class.
        assertEquals(0, ((RecyclerView) classes.findViewById(R.id.list_mine_class)).getAdapter().getItemCount());
        assertEquals(0, call("GET", "/class/v1.0/my/classes", null).getJSONObject("result").getIntValue("total"));
        // without a class the home tab shows the welcome page again
        View home = fragment(main, Main0Fragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_empty).getVisibility());

        // a class the student is not in: the server's message, and the screen closes
        Intent other = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("0", "\"c102\"");
        ClassDetailActivity none = Robolectric.buildActivity(ClassDetailActivity.class, other).setup().get();
        settle();
        assertEquals("你不在该班级中", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void deviceListShowsMyDevicesAndAddsOne() {
        me.findViewById(R.id.click_bind_device).performClick();
        VrListActivity devices = next(VrListActivity.class);
        View list = devices.getWindow().getDecorView();
        assertEquals("VR1903A0001", text(row(list, R.id.display_list, 0), R.id.item_display_sn));

        // 添加: binding from here returns to this list, which reloads
        devices.findViewById(R.id.click_add).performClick();
        BindVrActivity bind = next(BindVrActivity.class);
        typeSn(bind, "VR2024B0009");
        assertTrue(bind.isFinishing());
        // Binding from the list starts no new screen, so getNextStartedActivity returns null, and
        // the existing list must show the new SN as its second row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("VR2024B0009", text(row(list, R.id.display_list, 1), R.id.item_display_sn));
    }
}
