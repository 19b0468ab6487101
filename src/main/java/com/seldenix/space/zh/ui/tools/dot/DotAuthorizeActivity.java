/*
 * Collects a company's real-name verification data (five text fields and three photos: business
 * license, ID front and ID back) and submits them in one signed request. Each photo tap first asks
 * for storage permission, records which slot is being filled in picType and opens a single-choice
 * picker under request code 188. onActivityResult takes the compressed file path and passes it to
 * upPicData, which posts the image as a base64 data URI. A reply containing "http" is stored in
 * picKeys under the current picType and previewed in that slot's ImageView. The commit button
 * checks every text field and that picKeys holds three entries before realnameAuthentication sends
 * the form.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
 * 实名认证
 * */

public class DotAuthorizeActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_register_place)
    EditText etRegisterPlace;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.btn_license)
    ImageView btnLicense;

    @BindView(R.id.et_legal_entity)
    EditText etLegalEntity;
    @BindView(R.id.et_legal_entity_card_no)
    EditText etLegalEntityCardNo;
    @BindView(R.id.btn_card_positive)
    ImageView btnCardPositive;
    @BindView(R.id.btn_card_negative)
    ImageView btnCardNegative;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    String TAG = getClass().getName();

    int picType = -1;//1: 正面  2.反面 0:营业执照
    /**
     * Maps photo slot (0 license, 1 ID front, 2 ID back) to the address string the upload endpoint
     * returned; put overwrites, so re-uploading a slot keeps one entry per slot, and only keys 0
     * to 2 are ever written.
     */
    Map<Integer, String> picKeys = new HashMap<>();
    /**
     * Path of the most recently picked compressed image, kept so the upload callback can decode it
     * again for the preview once the server accepts it.
     */
    String choosePicPaht = null;


    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        // The title layout type is set statically before super.onCreate, ahead of the base
        // activity's own setup.
        SkiActivity.setTitleLayoutType( 2 );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_authorize );
        // Binding must run before initView, because the annotated view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind( this );
        initView();
        initToolBar();

    }

    /**
     * All four clickable views route to this activity's single onClick, which switches on the view
     * id.
     */
    private void initView() {
        btnLicense.setOnClickListener( this );
        btnCardPositive.setOnClickListener( this );
        btnCardNegative.setOnClickListener( this );
        btnCommit.setOnClickListener( this );
    }

    public void initToolBar() {
        showIvMenu( true, false, "实名认证" );
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor( R.color.merchant_main_color );
        setStatusBarColor( this, R.color.merchant_main_color );
    }

    /**
     * Toolbar back hook from the base activity; it just closes the screen, leaving any uploaded
     * photos and typed fields unsent.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Left empty, so the save, right-menu and cancel hooks of the base activity do nothing on this
     * screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 实名认证
     * */
    private void realnameAuthentication( final String companyName, final String companyAddress, final String businessId, final String businessPhoto, final String name, final String idCard, final String idCardUpPhoto, final String idCardDownPhoto ) {
        // Request parameters start from the common set built from the current timestamp, then add
        // the applicant number from getDotNumber and the form values; Type is always "1" here.
        Map<String, String> map = new HashMap();
        map.putAll( CommanParameter.getParameterData2( getSysTimeyymmddhhmmss() ) );
        map.put( "ApplySysNo", getDotNumber() );
        map.put( "CompanyName", companyName );
        map.put( "CompanyAddress", companyAddress );
        map.put( "BusinessId", businessId );
        map.put( "BusinessPhoto", businessPhoto );
        map.put( "Name", name );
        map.put( "IdCard", idCard );
        map.put( "IdCardUpPhoto", idCardUpPhoto );
        map.put( "IdCardDownPhoto", idCardDownPhoto );
        map.put( "Type", "1" );
        // The signature is computed by passing the already filled map, so it is put last; any
        // parameter added after this line would not be part of what getSing received.
        map.put( "sign", SingUtils.getSing( map, getApplicationContext() ) );

        OkGo
                .< String >get( UrlUtils.API_AuthenApply )
                .params( map )
                .execute( new StringCallback() {
                    @Override
                    public void onSuccess( Response< String > response ) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        // The reply body is parsed into NetWorkApiBean and only its result code
                        // and message are used.
                        NetWorkApiBean signBean = JSON.parseObject( response.body(), NetWorkApiBean.class );
                        NetWorkApiBean.ResultBean result = signBean.getResult();
                        // Code 1001 with the message "调用成功" opens a dialog whose first button
                        // finishes the activity and whose second only closes the dialog; any other
                        // code shows the server message in a toast.
                        if ( result.getCode() == 1001 ) {
                            if ( result.getMsg().equals( "调用成功" ) ) {
                                WaitDialog.dismiss();
                                SelectDialog.show( DotAuthorizeActivity.this, "",
                                        "\n实名认证提交成功",
                                        "返回主页",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick( DialogInterface dialog, int which ) {
                                                finish();
                                            }
                                        },
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick( DialogInterface dialog, int which ) {
                                                dialog.dismiss();
                                            }
                                        } );
                            }
                        } else {
                            Toasty.success( DotAuthorizeActivity.this, "" + result.getMsg() ).show();
                        }
                    }

                    @Override
                    public void onError( Response< String > response ) {
                        WaitDialog.dismiss();
                        MessageDialog.show( DotAuthorizeActivity.this, "网络提示", "网络不佳" );
                    }

                    @Override
                    public void onStart( Request< String, ? extends Request > request ) {
                        super.onStart( request );
                        WaitDialog.show( DotAuthorizeActivity.this, "认证中..." );
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                } );
    }

    @Override
    public void onClick( View v ) {
        // One observer variable is reused by the three photo cases; each case builds a new
        // observer whose onNext sets picType just before opening the picker.
        Observer< Boolean > observer1;
        switch ( v.getId() ) {
            case R.id.btn_license:
                //营业执照
                observer1 = new Observer< Boolean >() {
                    @Override
                    public void onSubscribe( Disposable d ) {

                    }

                    @Override
                    public void onNext( Boolean aBoolean ) {
                        // A granted permission sets picType to 0 so the later upload result is
                        // filed under the license slot; a refused permission shows the permission
                        // string and opens nothing.
                        if ( aBoolean ) {
                            picType = 0;
                            PictureSelector.create( DotAuthorizeActivity.this )
                                    .openGallery( PictureMimeType.ofImage() )
                                    .maxSelectNum( 1 )// 最大选择数量
                                    .minSelectNum( 1 )// 最小选择数量
                                    .imageSpanCount( 4 )// 每行显示个数
                                    .selectionMode( 1 )// 单选
                                    .isCamera( true )// 是否显示拍照按钮
                                    .imageFormat( ".JPEG" )// 拍照保存图片格式后缀
                                    .isZoomAnim( true )// 图片列表点击 缩放效果
                                    .sizeMultiplier( 0.5f )// glide 加载图片大小 0~1之间
                                    .compress( true )// 是否压缩
                                    .isDragFrame( false )// 是否可拖动裁剪框(固定)
                                    .forResult( 188 );
                        } else {
                            Toast.makeText( DotAuthorizeActivity.this, getString( R.string.picture_jurisdiction ), Toast.LENGTH_SHORT ).show();
                        }
                    }

                    @Override
                    public void onError( Throwable e ) {
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                new RxPermissions( this ).request( Manifest.permission.WRITE_EXTERNAL_STORAGE ).subscribe( observer1 );
                break;
            case R.id.btn_card_positive:
                //身份证正面
                if ( btnLicense.getDrawable().getCurrent().getConstantState() == getResources().getDrawable( R.mipmap.photo_add ).getConstantState() ) {
                    Toasty.warning( this, "请上传营业执照照片" ).show();
                    return;
                }

                observer1 = new Observer< Boolean >() {
                    @Override
                    public void onSubscribe( Disposable d ) {

                    }

                    @Override
                    public void onNext( Boolean aBoolean ) {
                        if ( aBoolean ) {
                            picType = 1;
                            // Unlike the license picker, the ID pickers open the gallery with
                            // ofAll rather than ofImage.
                            PictureSelector.create( DotAuthorizeActivity.this )
                                    .openGallery( PictureMimeType.ofAll() )
                                    .maxSelectNum( 1 )// 最大选择数量
                                    .minSelectNum( 1 )// 最小选择数量
                                    .imageSpanCount( 4 )// 每行显示个数
                                    .selectionMode( 1 )// 单选
                                    .isCamera( true )// 是否显示拍照按钮
                                    .imageFormat( ".JPEG" )// 拍照保存图片格式后缀
                                    .isZoomAnim( true )// 图片列表点击 缩放效果
                                    .sizeMultiplier( 0.5f )// glide 加载图片大小 0~1之间
                                    .compress( true )// 是否压缩
                                    .isDragFrame( false )// 是否可拖动裁剪框(固定)
                                    .forResult( 188 );
                        } else {
                            Toast.makeText( DotAuthorizeActivity.this, getString( R.string.picture_jurisdiction ), Toast.LENGTH_SHORT ).show();
                        }
                    }

                    @Override
                    public void onError( Throwable e ) {
                    }

                    @Override
                    public void onComplete() {
                    }
                };

                new RxPermissions( this ).request( Manifest.permission.WRITE_EXTERNAL_STORAGE ).subscribe( observer1 );
                break;
            case R.id.btn_card_negative:
                //身份证反面
                if ( btnLicense.getDrawable().getCurrent().getConstantState() == getResources().getDrawable( R.mipmap.photo_add ).getConstantState() ) {
                    Toasty.warning( this, "请上传营业执照照片" ).show();
                    return;
                }

                // The back side of the ID is accepted only after both the license and the ID front
                // have been uploaded, checked the same placeholder way.
                if ( btnCardPositive.getDrawable().getCurrent().getConstantState() == getResources().getDrawable( R.mipmap.photo_add ).getConstantState() ) {
                    Toasty.warning( this, "请上身份证照片" ).show();
                    return;
                }
                observer1 = new Observer< Boolean >() {
                    @Override
                    public void onSubscribe( Disposable d ) {

                    }

                    @Override
                    public void onNext( Boolean aBoolean ) {
                        if ( aBoolean ) {
                            picType = 2;
                            PictureSelector.create( DotAuthorizeActivity.this )
                                    .openGallery( PictureMimeType.ofAll() )
                                    .maxSelectNum( 1 )// 最大选择数量
                                    .minSelectNum( 1 )// 最小选择数量
                                    .imageSpanCount( 4 )// 每行显示个数
                                    .selectionMode( 1 )// 单选
                                    .isCamera( true )// 是否显示拍照按钮
                                    .imageFormat( ".JPEG" )// 拍照保存图片格式后缀
                                    .isZoomAnim( true )// 图片列表点击 缩放效果
                                    .sizeMultiplier( 0.5f )// glide 加载图片大小 0~1之间
                                    .compress( true )// 是否压缩
                                    .isDragFrame( false )// 是否可拖动裁剪框(固定)
                                    .forResult( 188 );
                        } else {
                            Toast.makeText( DotAuthorizeActivity.this, getString( R.string.picture_jurisdiction ), Toast.LENGTH_SHORT ).show();
                        }
                    }

                    @Override
                    public void onError( Throwable e ) {
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                new RxPermissions( this ).request( Manifest.permission.WRITE_EXTERNAL_STORAGE ).subscribe( observer1 );
                break;
            case R.id.btn_commit:
                //点击提交事件
                String name = etName.getText().toString().trim();
                String registerPlace = etRegisterPlace.getText().toString().trim();
                String registerCode = etRegisterCode.getText().toString().trim();
                String legalEntity = etLegalEntity.getText().toString().trim();
                String legalEntityCardNo = etLegalEntityCardNo.getText().toString().trim();

                if ( StringUtils.isEmpty( name ) ) {
                    Toasty.warning( this, "请输入公司名称" ).show();
                    return;
                }
                if ( StringUtils.isEmpty( registerPlace ) ) {
                    Toasty.warning( this, "请输入地址" ).show();
                    return;
                }
                if ( StringUtils.isEmpty( registerCode ) ) {
                    Toasty.warning( this, "请输入营业执照编号" ).show();
                    return;
                }
                if ( StringUtils.isEmpty( legalEntity ) ) {
                    Toasty.warning( this, "请输法人名称" ).show();
                    return;
                }
                if ( StringUtils.isEmpty( legalEntityCardNo ) ) {
                    Toasty.warning( this, "请输法人入身份证号" ).show();
                    return;
                }
                // Because keys are limited to 0, 1 and 2, size 3 means every slot has an uploaded
                // address; for example, uploading the license twice and nothing else still leaves
                // size 1.
                if ( picKeys == null || picKeys.size() < 3 ) {
                    Toasty.warning( this, "请添加照片" ).show();
                    return;
                }

                // Slot 0 becomes BusinessPhoto, slot 1 IdCardUpPhoto and slot 2 IdCardDownPhoto.
                realnameAuthentication( name, registerPlace, registerCode, picKeys.get( 0 ), legalEntity, legalEntityCardNo, picKeys.get( 1 ), picKeys.get( 2 ) );

                break;

        }
    }


    private void upPicData( String customerSysno, final String picview ) {
        Map<String, String> map = new HashMap();
        // The extension is taken from the last dot to the end; for example "a.JPEG" yields
        // ".JPEG", which lower-cases to ".jpeg" and takes the first branch.
        String extStr = picview.substring( picview.lastIndexOf( "." ), picview.length() );
        if ( extStr.toLowerCase().equals( ".jpg" ) || extStr.toLowerCase().equals( ".jpeg" ) ) {
            // The decoded bitmap is turned into base64, prefixed as a JPEG data URI, then
            // URL-encoded as UTF-8; if encoding throws, the field is sent as null.
            String s = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64( BitmapFactory.decodeFile( picview ) );
            try {
                s = URLEncoder.encode( s, "utf-8" );
            } catch ( UnsupportedEncodingException e ) {
                e.printStackTrace();
                s = null;
            }
            map.put( "dfiles1", s );
        } else if ( extStr.equals( ".png" ) ) {
            String s = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64( BitmapFactory.decodeFile( picview ) );
            try {
                s = URLEncoder.encode( s, "utf-8" );
            } catch ( UnsupportedEncodingException e ) {
                e.printStackTrace();
                s = null;
            }
            map.put( "dfiles1", s );
        } else {
            // For any other extension, a text marker saying there is no image data is sent in
            // place of the image.
            map.put( "dfiles1", "没有图片数据" );
        }
        map.put( "customerSysno", customerSysno );

        // The form goes out as a multipart POST with the extra flag isDecode set to true,
        // alongside dfiles1 and customerSysno.
        OkGo.< String >post( "https://upload.example/Content/StoreRealNameImage" )
                .params( map )
                .isMultipart( true )
                .params( "isDecode", true )
                .execute( new StringCallback() {

                    @Override
                    public void onStart( Request< String, ? extends Request > request ) {
                        super.onStart( request );
                        WaitDialog.show( DotAuthorizeActivity.this, "上传中..." );
                    }

                    @Override
                    public void onSuccess( Response< String > response ) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        // An empty body counts as a failed upload; a non-empty body containing
                        // "http" is taken as the stored image address.
                        if ( StringUtils.isEmpty( body ) ) {
                            Toasty.warning( DotAuthorizeActivity.this, "上传失败" ).show();
                        } else {
                            if ( body.contains( "http" ) ) {
                                // The slot is chosen from picType as it stands when the reply
                                // arrives, and that slot's ImageView gets the compressed file as
                                // its new bitmap, which is what the photo-order checks in onClick
                                // later detect.
                                if ( picType == 0 ) {
                                    picKeys.put( picType, body );
                                    btnLicense.setImageBitmap( BitmapFactory.decodeFile( choosePicPaht ) );
                                } else if ( picType == 1 ) {
                                    picKeys.put( picType, body );
                                    btnCardPositive.setImageBitmap( BitmapFactory.decodeFile( choosePicPaht ) );

                                } else if ( picType == 2 ) {
                                    picKeys.put( picType, body );
                                    btnCardNegative.setImageBitmap( BitmapFactory.decodeFile( choosePicPaht ) );

                                }
                                Toasty.warning( DotAuthorizeActivity.this, "上传成功" ).show();
                                WaitDialog.dismiss();
                            } else {
                                Toasty.warning( DotAuthorizeActivity.this, "上传失败" ).show();
                                WaitDialog.dismiss();
                            }

                        }
                    }

                    @Override
                    public void onError( Response< String > response ) {
                        WaitDialog.dismiss();
                        MessageDialog.show( DotAuthorizeActivity.this, "网络提示", "网络不佳" );
                    }

                    @Override
                    public void onFinish() {
                    }
                } );
    }


    @Override
    protected void onActivityResult( int requestCode, final int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only a successful result for request code 188 is handled; a cancelled pick leaves
        // picType, picKeys and the previews unchanged.
        if ( resultCode == Activity.RESULT_OK && requestCode == 188 ) {
            //图片选择结果回调
            List< LocalMedia > selectList = PictureSelector.obtainMultipleResult( data );
            // With maxSelectNum 1 the first entry is the chosen image, and its compress path is
            // used because every picker was opened with compress(true).
            choosePicPaht = selectList.get( 0 ).getCompressPath();
            if ( !StringUtils.isEmpty( choosePicPaht ) ) {
                // The applicant number from getDotNumber is sent as customerSysno with the picked
                // file.
                upPicData( getDotNumber(), choosePicPaht );
            } else {
                Toasty.warning( this, "图片路径为空了" ).show();
            }
        }
    }
}
