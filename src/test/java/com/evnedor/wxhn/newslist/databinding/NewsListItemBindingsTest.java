/*
 * Inflates each newslist item layout under Robolectric, binds a model, runs executePendingBindings
 * and checks the resulting texts and visibilities. Each test then changes the model and binds
 * again to reach the other branch. The tests also cover which variable id each layout accepts, a
 * null model, lifecycle owner passing to the included row, and waiting for a picture file to load.
 */
package com.evnedor.wxhn.newslist.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.router.BaseRouter;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.huati.HuatiViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal.NewsNormalViewModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsListItemBindingsTest {
    /** 2026-12-18 09:05 in the default time zone. */
    private static final long PUBLISH_TIME = new GregorianCalendar(2026, 11, 18, 9, 5).getTimeInMillis();

    /**
     * Gives each test a fresh directory for the picture files it writes or points at.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The binding type is inferred from the assignment, and with a null parent and attach false
     * the root stands alone.
     */
    private static <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void bottomRowShowsItsFieldsAndHidesWhatItHasNot() {
        NewsListItemCommonBottomViewBinding binding = inflate(R.layout.news_list_item_common_bottom_view);
        // The ad tag label has no field on the binding, so it is reached as the root's first
        // child.
        TextView adTagLabel = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
        CommonBottomViewModel viewModel = new CommonBottomViewModel();
        viewModel.className = "Local";
        viewModel.publishTime = PUBLISH_TIME;
        viewModel.readNumber = "120";
        viewModel.commentNumber = "7";
        viewModel.tag = "Hot";
        viewModel.adTag = "Ad";
        viewModel.isWitnessViewBottom = true;

        // This layout's variable is named viewmodel, so only BR.viewmodel is accepted; the other
        // id returns false and binds nothing.
        assertFalse(binding.setVariable(BR.viewModel, viewModel));
        assertTrue(binding.setVariable(BR.viewmodel, viewModel));
        // Bindings are deferred until this call, so without it the asserts below would see unbound
        // views.
        binding.executePendingBindings();

        assertEquals("Local", text(binding.classNameText));
        // The full form of PUBLISH_TIME, with its year, is expected here.
        assertEquals("2026-12-18 09:05", text(binding.publishTimeText));
        assertEquals("120", text(binding.readNumberText));
        assertEquals(View.VISIBLE, binding.readIcon.getVisibility());
        assertEquals("7", text(binding.commentNumberText));
        assertEquals(View.VISIBLE, binding.commentNumberText.getVisibility());
        assertEquals("Hot", text(binding.tagText));
        assertEquals(View.VISIBLE, binding.tagText.getVisibility());
        assertEquals("Ad", text(adTagLabel));
        assertEquals(View.VISIBLE, adTagLabel.getVisibility());
        assertEquals(View.VISIBLE, binding.witnessBottomLayout.getVisibility());

        // Each field now takes an empty or missing form: a null read number, a comment count of 0,
        // an empty tag and ad tag, and witness bottom false. Each of these hides its view.
        viewModel.readNumber = null;
        viewModel.commentNumber = "0";
        viewModel.tag = "";
        viewModel.adTag = "";
        viewModel.isWitnessViewBottom = false;
        // The model's plain fields send no change notice, so the same object is set again to mark
        // the binding dirty.
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.readNumberText.getVisibility());
        assertEquals(View.GONE, binding.readIcon.getVisibility());
        assertEquals(View.GONE, binding.commentNumberText.getVisibility());
        assertEquals(View.GONE, binding.tagText.getVisibility());
        assertEquals(View.GONE, adTagLabel.getVisibility());
        assertEquals(View.GONE, binding.witnessBottomLayout.getVisibility());

        binding.setViewModel(null);
        binding.executePendingBindings();
        assertEquals("", text(binding.publishTimeText));
    }

    @Test
    public void localLeaderSwitchesBetweenTextOnlyAndImageLayouts() {
        NewsListItemLocalLeaderBinding binding = inflate(R.layout.news_list_item_local_leader);
        // The dividers are taken by child position, so this test depends on the layout's child
        // order.
        View fullDivider = binding.rootLayout.getChildAt(10);
        View shortDivider = binding.rootLayout.getChildAt(11);
        BaseRouter router = new BaseRouter();
        // The publish time comes from the router passed to the model, not from a field of the
        // model.
        router.publishTime = PUBLISH_TIME;
        LocalLeaderItemViewModel viewModel = new LocalLeaderItemViewModel(router);
        viewModel.title = new SpannableStringBuilder("Leader");
        viewModel.className = "City";
        viewModel.textOnly = true;
        viewModel.showFullDivider = true;

        // Unlike the bottom row, this layout's variable is viewModel.
        assertTrue(binding.setVariable(BR.viewModel, viewModel));
        binding.executePendingBindings();

        assertEquals("Leader", text(binding.textOnlyTitleText));
        assertEquals(View.VISIBLE, binding.textOnlyTitleText.getVisibility());
        assertEquals(View.VISIBLE, binding.textOnlyLabel.getVisibility());
        assertEquals(View.GONE, binding.titleText.getVisibility());
        assertEquals(View.GONE, binding.imageCard.getVisibility());
        // In the text only form the same time is shown without its year.
        assertEquals("12-18 09:05", text(binding.publishTimeText));
        assertEquals("City", text(binding.classNameText));
        assertEquals(View.VISIBLE, fullDivider.getVisibility());
        assertEquals(View.GONE, shortDivider.getVisibility());

        viewModel.textOnly = false;
        viewModel.showFullDivider = false;
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        assertEquals("Leader", text(binding.titleText));
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
        assertEquals(View.VISIBLE, binding.imageCard.getVisibility());
        assertEquals(View.GONE, binding.textOnlyTitleText.getVisibility());
        assertEquals(View.GONE, binding.textOnlyLabel.getVisibility());
        assertEquals("2026-12-18 09:05", text(binding.publishTimeText));
        assertEquals(View.GONE, fullDivider.getVisibility());
        assertEquals(View.VISIBLE, shortDivider.getVisibility());
    }

    @Test
    public void normalItemPicksItsCardAndFillsTheIncludedBottomRow() {
        NewsListItemNormalBinding binding = inflate(R.layout.news_list_item_normal);
        CommonBottomViewModel bottom = new CommonBottomViewModel();
        bottom.className = "Politics";
        NewsNormalViewModel viewModel = new NewsNormalViewModel(true);
        viewModel.title = new SpannableStringBuilder("Normal");
        viewModel.useImageCard = true;
        // A non-empty file URL that points at no file; the image card is still expected to show.
        viewModel.imageUrl = new File(folder.getRoot(), "absent.png").toURI().toString();
        // With type 14 both type icons show, while with type 1 below typeIcon is hidden.
        viewModel.newsType = 14;
        viewModel.commonBottomViewModel = bottom;

        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        assertEquals("Normal", text(binding.titleText));
        assertEquals(View.VISIBLE, binding.imageCard.getVisibility());
        assertEquals(View.GONE, binding.altImageCard.getVisibility());
        assertEquals(View.VISIBLE, binding.typeIcon.getVisibility());
        assertEquals(View.VISIBLE, binding.altTypeIcon.getVisibility());
        // Visible because the model was built with showBottomLine true.
        assertEquals(View.VISIBLE, binding.bottomLine.getVisibility());
        assertEquals("Politics", text(binding.commonBottomView.classNameText));

        // An empty URL hides imageCard even though useImageCard is still true.
        viewModel.imageUrl = "";
        viewModel.newsType = 1;
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.imageCard.getVisibility());
        assertEquals(View.GONE, binding.typeIcon.getVisibility());

        // With useImageCard false, the alternate card is shown in place of the image card.
        viewModel.useImageCard = false;
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.imageCard.getVisibility());
        assertEquals(View.VISIBLE, binding.altImageCard.getVisibility());

        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        binding.setLifecycleOwner(owner);
        // Setting the owner on the outer binding also sets it on the included binding.
        assertSame(owner, binding.commonBottomView.getLifecycleOwner());
    }

    @Test
    public void topicSquareShowsTitleAndLoadsItsPicture() throws Exception {
        File picture = folder.newFile("topic.png");
        // A 3 by 2 image written as PNG, so a real file can be loaded by URL.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", picture);
        NewsListItemTopicSquareBinding binding = inflate(R.layout.news_list_item_topic_square);
        HuatiViewModel viewModel = new HuatiViewModel();
        viewModel.title = "Topic";
        viewModel.imageUrl = picture.toURI().toString();

        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals("Topic", text(binding.topicTitle));

        // The picture has not appeared by the end of executePendingBindings, so the loop sleeps
        // and idles the main looper until a drawable is set or ten seconds pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (binding.topicImage.getDrawable() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A width of 3 shows that the drawable came from the written file.
        assertEquals(3, ((BitmapDrawable) binding.topicImage.getDrawable()).getBitmap().getWidth());

        // An empty URL clears the picture from the view.
        viewModel.imageUrl = "";
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertNull(binding.topicImage.getDrawable());
    }
}
