/*
 * Checks under Robolectric that the common module's mapper builds the right binding for its
 * layouts, whether a layout is inflated through DataBindingUtil or an already inflated view is
 * bound. It also checks that the mapper refuses a wrong tag, a missing tag and a layout id from
 * another module.
 */
package cn.com.elrotor.mobile.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.databinding.ActionBarBindingImpl;
import cn.com.elrotor.mobile.common.databinding.UsergrowToastBindingImpl;
import cn.com.elrotor.mobile.common.databinding.YtXhnCloudNewsActionBarBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void commonLayoutsResolveToTheirBindings() {
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.action_bar, null, false)
                instanceof ActionBarBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.yt_xhn_cloud_news_action_bar, null, false)
                instanceof YtXhnCloudNewsActionBarBindingImpl);

        // Inflated without data binding, so bind must find the binding from the root's tag and
        // keep this same view as its root.
        View plain = inflater.inflate(R.layout.usergrow_toast, null, false);
        ViewDataBinding bound = DataBindingUtil.bind(plain);
        assertTrue(bound instanceof UsergrowToastBindingImpl);
        assertSame(plain, bound.getRoot());
    }

    @Test
    public void mapperRefusesWrongAndMissingTagsAndForeignLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View video = inflater.inflate(R.layout.action_bar_video, null, false);

        // The view comes from action_bar_video, so its tag does not match the one expected for
        // action_bar.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, video, R.layout.action_bar));
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new FrameLayout(context), R.layout.action_bar));
        assertEquals("view must have a tag", untagged.getMessage());
        // The common mapper does not know newslist layout ids, so it returns null for one rather
        // than throwing.
        assertNull(mapper.getDataBinder(null, video,
                com.evnedor.wxhn.newslist.R.layout.news_list_item_topic_square));

        assertEquals(R.layout.action_bar_video, mapper.getLayoutId("layout/action_bar_video_0"));
        // The common mapper knows no newslist tags, since those belong to the newslist module's
        // own mapper.
        assertEquals(0, mapper.getLayoutId("layout/news_list_item_normal_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
