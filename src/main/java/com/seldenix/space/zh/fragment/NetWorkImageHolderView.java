/*
 * Shows one banner page. The string passed to updateUI is loaded with Glide as a center-cropped
 * image into ivPost, with the same default picture used for loading and errors. A non-empty string
 * also makes a tap on the image report that string through the optional ButtonInterface.
 */
package com.seldenix.space.zh.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

public class NetWorkImageHolderView extends Holder<String> {
    private ImageView ivPost;
    /**
     * Used as the Glide context for each image load.
     */
    Context ctx;

    ButtonInterface buttonInterface;
    /**
     * Without a ButtonInterface, taps on the image reach no callback.
     */
    public NetWorkImageHolderView(View itemView,Context ctx) {
        super(itemView);
        this.ctx=ctx;
    }
    public NetWorkImageHolderView(View itemView,Context ctx,ButtonInterface buttonInterface) {
        super(itemView);
        this.ctx=ctx;
        this.buttonInterface=buttonInterface;
    }

    @Override
    protected void initView(View itemView) {
        // Assumes the page layout contains an ImageView with id ivPost.
        ivPost = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(final String data) {
        // Null or empty data goes to the else branch, which loads an empty model so the default
        // picture shows. That branch sets no click listener.
        if(null!=data&&data.length()>0){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_200_300)
                    .error(R.mipmap.default_200_300)
                    .priority(Priority.HIGH);
            Glide.with(ctx).load(data).apply(options).into(ivPost);
            ivPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is final, so the click reports the string this page was bound with. The
                    // null check makes the callback optional.
                    if(null!=buttonInterface)  buttonInterface.onPictureClick(data);
                }
            });
        }else{
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_200_300)
                    .error(R.mipmap.default_200_300)
                    .priority(Priority.HIGH);
            Glide.with(ctx).load("").apply(options).into(ivPost);
        }

    }

 /**
  * Callback that receives the string of the tapped page.
  */
 public interface ButtonInterface {
        void onPictureClick(String picrturlUrl);
    }
}
