/* Stand-in for the maker's framework: com.jh.jhpicture.imageload.loader.JHImageLoader, loads images into ImageViews (with Glide 3.7). */
package com.jh.jhpicture.imageload.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.jh.jhpicture.ImageLoadStateListener;
import com.jh.jhpicture.imageload.transform.RoundCornerTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * One image load, described by chained calls and started by into():
 * {@code JHImageLoader.with(ctx).url(u).placeHolder(p).error(e).rectRoundCorner(4).into(view)}.
 * url takes a path, a URL or a drawable resource id; rectRoundCorner is in dp; scale(1) crops to
 * fill the view, scale(2) fits inside it; toAdaptWidth(w) gives the view width w and the image's
 * height at that width once the image has come.
 */
public class JHImageLoader {
    private static final int SCALE_CROP = 1;
    private static final int SCALE_FIT = 2;

    static {
        // Glide keeps its request under a tag id of its own, so that the callers' setTag(Object) on the same view stays
        // theirs. Glide takes the id only before its first load (a direct Glide caller may have loaded first).
        try {
            ViewTarget.setTagId(com.pelmedor.guardian.R.id.glide_tag);
        } catch (IllegalArgumentException alreadyUsed) {
        }
    }

    private final Context context;
    private Object model;
    private int placeHolder;
    private int error;
    private float cornerDp;
    private boolean circle;
    private int scale;
    private int adaptWidth;
    private int overrideWidth;
    private int overrideHeight;
    private ImageLoadStateListener listener;

    private JHImageLoader(Context context) {
        this.context = context;
    }

    public static JHImageLoader with(Context context) {
        return new JHImageLoader(context);
    }

    /** Drops what Glide holds for the view (its running load and shown image). */
    public static void clearMomoryCache(ImageView view) {
        if (view != null) {
            Glide.clear(view);
        }
    }

    public JHImageLoader url(String url) {
        this.model = url;
        return this;
    }

    public JHImageLoader url(int drawableRes) {
        this.model = drawableRes;
        return this;
    }

    public JHImageLoader placeHolder(int resId) {
        this.placeHolder = resId;
        return this;
    }

    public JHImageLoader error(int resId) {
        this.error = resId;
        return this;
    }

    /** Rounds the corners by this many dp. */
    public JHImageLoader rectRoundCorner(int radiusDp) {
        this.cornerDp = radiusDp;
        this.circle = false;
        return this;
    }

    public JHImageLoader asCircle() {
        this.circle = true;
        return this;
    }

    /** Square corners, no circle. */
    public JHImageLoader asSquare() {
        this.circle = false;
        this.cornerDp = 0;
        return this;
    }

    /** 1: crop to fill the view; 2: fit inside it. */
    public JHImageLoader scale(int scaleType) {
        this.scale = scaleType;
        return this;
    }

    /** The view takes this width (px) and the image's height at that width. */
    public JHImageLoader toAdaptWidth(int width) {
        this.adaptWidth = width;
        return this;
    }

    /** Loads the image at this size (px). */
    public JHImageLoader override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public JHImageLoader setLoadStateListener(ImageLoadStateListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(final ImageView view) {
        if (view == null || context == null) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            return;
        }
        if (model == null || "".equals(model)) {
            Glide.clear(view);
            int res = error != 0 ? error : placeHolder;
            if (res != 0) {
                view.setImageResource(res);
            } else {
                view.setImageDrawable(null);
            }
            if (listener != null) {
                listener.onLoadFailed(new IllegalArgumentException("no image address"));
            }
            return;
        }
        DrawableRequestBuilder<Object> request;
        try {
            request = Glide.with(context).load(model);
        } catch (IllegalArgumentException e) {
            return;
        }
        if (placeHolder != 0) {
            request = request.placeholder(placeHolder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        if (overrideWidth > 0 && overrideHeight > 0) {
            request = request.override(overrideWidth, overrideHeight);
        }
        List<Transformation<Bitmap>> transforms = new ArrayList<Transformation<Bitmap>>();
        if (scale == SCALE_CROP) {
            transforms.add(new CenterCrop(context));
        } else if (scale == SCALE_FIT) {
            transforms.add(new FitCenter(context));
        }
        if (circle) {
            transforms.add(new RoundCornerTransformation(context, -1));
        } else if (cornerDp > 0) {
            float px = cornerDp * context.getResources().getDisplayMetrics().density;
            transforms.add(new RoundCornerTransformation(context, px));
        }
        if (!transforms.isEmpty()) {
            @SuppressWarnings("unchecked")
            Transformation<Bitmap>[] arr = transforms.toArray(new Transformation[transforms.size()]);
            request = request.bitmapTransform(arr);
        }
        if (adaptWidth > 0) {
            request = request.dontAnimate();
        }
        final ImageLoadStateListener l = listener;
        final int width = adaptWidth;
        request = request.listener(new RequestListener<Object, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Object m, Target<GlideDrawable> target, boolean isFirstResource) {
                if (l != null) {
                    l.onLoadFailed(e == null ? new Exception("image load failed: " + m) : e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Object m, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                int iw = resource.getIntrinsicWidth();
                int ih = resource.getIntrinsicHeight();
                if (resource.getBounds().isEmpty() && iw > 0 && ih > 0) {
                    resource.setBounds(0, 0, iw, ih);
                }
                if (width > 0 && iw > 0 && ih > 0) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    if (lp != null) {
                        lp.width = width;
                        lp.height = (int) (ih * width / (float) iw);
                        view.setLayoutParams(lp);
                    }
                }
                if (l != null) {
                    l.onLoading(1f);
                    l.onLoadSucceed(resource);
                }
                return false;
            }
        });
        if (l != null) {
            Drawable ph = placeHolder != 0 ? context.getResources().getDrawable(placeHolder) : null;
            l.onLoadStarted(ph);
        }
        request.into(view);
    }
}
