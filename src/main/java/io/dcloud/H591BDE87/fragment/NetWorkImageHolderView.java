/*
 * Shows one banner page as a Holder<String> whose data is an image URL. initView finds the
 * ImageView, and updateUI loads the URL into it with Glide using center-crop and a shared
 * placeholder and error image. A click on the image passes that URL to the optional
 * ButtonInterface.
 */
package io.dcloud.H591BDE87.fragment;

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
    Context ctx;
    ButtonInterface buttonInterface;

    /**
     * With this constructor buttonInterface stays null, so picture clicks are ignored.
     */
    public NetWorkImageHolderView(View itemView, Context context) {
        super(itemView);
        ctx = context;
    }

    public NetWorkImageHolderView(View itemView, Context context, ButtonInterface buttonInterface) {
        super(itemView);
        ctx = context;
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onPictureClick(String pictureUrl);
    }

    @Override
    protected void initView(View itemView) {
        ivPost = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        // Null or empty data takes the else branch, which loads with the same options but sets no
        // click listener.
        if (data != null && data.length() > 0){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_200_200_shape)
                    .error(R.mipmap.default_200_200_shape)
                    .priority(Priority.HIGH);
            // Glide.with(ctx) ties the request to that context's lifecycle, and into replaces any
            // earlier request on ivPost, so a reused holder shows the newest URL.
            Glide.with(ctx).load(data).apply(options).into(ivPost);
            ivPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null)
                        buttonInterface.onPictureClick(data);
                }
            });
        }       else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_200_200_shape)
                    .error(R.mipmap.default_200_200_shape)
                    .priority(Priority.HIGH);
            Glide.with(ctx).load("").apply(options).into(ivPost);
        }

    }
}
