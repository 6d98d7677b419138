package cn.com.elrotor.mobile.common.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The binding adapters that the news list item bindings call.
 */
public class CommonBindingAdapters {
    private static final Executor IMAGE_LOADER = Executors.newCachedThreadPool();

    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the text, and hides the view when there is none. */
    @BindingAdapter("bindText")
    public static void bindText(TextView view, String text) {
        view.setText(text);
        setVisible(view, !TextUtils.isEmpty(text));
    }

    /** Shows the comment number, and hides the view when there is none or it is "0". */
    @BindingAdapter("commentNumber")
    public static void setCommentNumber(TextView view, String commentNumber) {
        view.setText(commentNumber);
        setVisible(view, !TextUtils.isEmpty(commentNumber) && !"0".equals(commentNumber));
    }

    /** Epoch milliseconds as yyyy-MM-dd HH:mm; no text for 0 or less. */
    @BindingAdapter("publishTime")
    public static void setPublishTime(TextView view, long publishTime) {
        setPublishTimeStyled(view, publishTime, false);
    }

    /** As setPublishTime, but without the year for a text-only item. */
    @BindingAdapter({"publishTime", "textOnly"})
    public static void setPublishTimeStyled(TextView view, long publishTime, boolean textOnly) {
        if (publishTime <= 0) {
            view.setText("");
            return;
        }
        String pattern = textOnly ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        view.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(publishTime)));
    }

    /** Reads and decodes the picture off the main thread; a null or empty URL clears the view. */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        IMAGE_LOADER.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException ignored) {
                // An unreadable picture leaves the view as it is.
            }
        });
    }

    @BindingAdapter("topicImageUrl")
    public static void loadTopicImage(ImageView view, String url) {
        loadImage(view, url);
    }
}
