/*
 * Reads the device's phone-number entries and lets the user pick one, returning its number to the
 * calling activity. onCreate sets up a RecyclerView with a letter IndexBar and section headers,
 * then loads contacts either directly or after the READ_CONTACTS request is granted.
 * getPhoneContacts walks the contacts cursor on a worker thread into mContactList and posts
 * UPDATE_DATA to MyHandler. On the main thread, MyHandler turns those maps into CityBean rows and
 * hands the same list to the adapter, the index bar and the header decoration. A tap returns the
 * chosen number with result code 10006 and closes the screen; a refused permission closes it with
 * a warning.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kongzue.dialog.v2.WaitDialog;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import io.dcloud.H591BDE87.adapter.ContactAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.CityBean;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/***
 *  选择通讯录联系人
 */
public class ContactActivity extends NormalActivity implements ContactAdapter.IContactListener {
    private static final String TAG = "zxt";

    /**
     * Message code the worker thread posts once the cursor has been read; MyHandler acts on no
     * other.
     */
    private static final int UPDATE_DATA = 1100;
    //联系人显示名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    //电话号码
    private static final int PHONES_NUMBER_INDEX = 1;
    //头像ID
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    //联系人的ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;
    /**
     * 查询的联系人字段
     **/
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME,
            Phone.NUMBER,
            Photo.PHOTO_ID,
            Phone.CONTACT_ID
    };
    /**
     * Built while the activity is constructed, so it handles messages on the main thread's Looper,
     * which lets the worker thread hand its results over safely to the UI.
     */
    MyHandler myHandler = new MyHandler();
    private RecyclerView mRv;
    private SuspensionDecoration mDecoration;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private LinearLayoutManager mManager;
    /**
     * The adapter, index bar and header decoration each receive this list; initDatas replaces it
     * with a new list and must pass the new one to all three.
     */
    private List<CityBean> mDatas = new ArrayList<>();
    private ContactAdapter mAdapter;

    //联系人列表
    private ArrayList<Map<String, Object>> mContactList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_give_contact);


        showIvMenu(true, false, "手机联系人");
        setIvLeftMenuIcon();
        setStateBarVisible();
        mRv = (RecyclerView) findViewById(R.id.rv);

        mManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mManager);
        mAdapter = new ContactAdapter(this, mDatas);
        mRv.setAdapter(mAdapter);

        mDecoration = new SuspensionDecoration(this, mDatas);
        mDecoration.setColorTitleBg(getResources().getColor(R.color.jd_search_btn_press));
        mRv.addItemDecoration(mDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));


        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Before API 23 the permission is granted at install time, so contacts load at once; from
        // API 23 on it is checked at runtime first.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_CONTACTS)) {
                requestContact();
            } else {
                getPhoneContacts();

            }
        } else {
            getPhoneContacts();

        }
    }

    /****  动态申请读取通信录权限  */
    private void requestContact() {
        String[] permission = new String[]{Manifest.permission.READ_CONTACTS};
        // onGranted loads contacts, onDenied warns and closes the screen, and onNeverAsk leaves
        // the empty list showing.
        requestPermission(permission, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {

                getPhoneContacts();
            }

            @Override
            public void onDenied() {
                //用户拒绝授权
                Toasty.warning(ContactActivity.this, "您拒绝授权通信录权限").show();
                finish();
            }

            @Override
            public void onNeverAsk() {
            }
        });
    }

    private void getPhoneContacts() {
        // The wait dialog stays up while the worker thread reads the cursor and is dismissed there
        // once the loop ends.
        WaitDialog.show(this, "加载中");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver = getContentResolver();

                // No selection or sort order is given, so every phone row of every contact comes
                // back, and a contact with two numbers yields two entries.
                Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
                if (phoneCursor != null) {
                    while (phoneCursor.moveToNext()) {
                        //获取电话号码
                        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(Phone.NUMBER));
                        // Rows without a number are skipped, so every map added below carries a
                        // phone number.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            continue;
                        }
                        // Name, contact id and photo id are read below by column position rather
                        // than by name, so PHONES_PROJECTION must keep its order: name 0, number
                        // 1, photo id 2, contact id 3.
                        Map<String, Object> contactMap = new HashMap();
                        //获取联系人名称
                        String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                        if (!StringUtils.isEmpty(contactName)) {
                            contactMap.put("name", contactName);
                        } else {
                            contactMap.put("name", "");
                        }
                        //获取联系人ID
                        Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                        if (!StringUtils.isEmpty("" + phoneNumber)) {

                            // Every "+86" is removed and then all spaces, so "+86 138 0013 8000"
                            // becomes "13800138000".
                            if (phoneNumber.contains("+86")) {
                                phoneNumber = phoneNumber.replace("+86", "");
                            }

                            contactMap.put("phoneNumber", phoneNumber.replaceAll(" ", ""));
                        } else {
                            contactMap.put("phoneNumber", "");
                        }

                        //获取联系人头像ID
                        Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);
                        //获取联系人头像
                        Bitmap contactPhoto = null;
                        //如果photoid 没有 则不需要查找了   大于 0 说明有头像        有头像  进行查找
                        if (photoid > 0) {
                            // A positive photo id means the contact has a photo, which is read
                            // through the contact's own URI built from contactid; otherwise the
                            // bundled pay_photo image is decoded instead.
                            Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI,
                                    contactid);
                            InputStream input = Contacts
                                    .openContactPhotoInputStream(resolver,
                                            uri);
                            contactPhoto = BitmapFactory.decodeStream(input);
                        } else {
                            //没有头像则指定一张默认头像
                            contactPhoto = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.pay_photo);
                        }
                        if (!StringUtils.isEmpty("" + photoid)) {
                            contactMap.put("img", contactPhoto);
                        } else {
                            contactMap.put("img", "");
                        }
                        // mContactList is filled only on this worker thread, and the main thread
                        // reads it only after UPDATE_DATA is sent below, once the loop has ended.
                        mContactList.add(contactMap);
                    }
                    phoneCursor.close();
                    WaitDialog.dismiss();
                    myHandler.sendEmptyMessage(UPDATE_DATA);


                }

            }
        }).start();

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An empty contact list leaves the adapter, index bar and decoration untouched.
            if (msg.what == UPDATE_DATA && mContactList != null && mContactList.size() > 0) {
                initDatas(mContactList);
            }
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Builds one CityBean per map from its name and phoneNumber entries; the map's img entry is
     * not carried over.
     */
    private void initDatas(ArrayList<Map<String, Object>> mContactList) {
        mDatas = new ArrayList<>();

        for (int i = 0; i < mContactList.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCity(mContactList.get(i).get("name").toString());//设置联系人名称
            cityBean.setPhone(mContactList.get(i).get("phoneNumber").toString());//设置电话号码
            mDatas.add(cityBean);
        }

        // mDatas was just replaced, so the adapter, index bar and decoration each get the new
        // reference; skipping one would leave it showing the previous list.
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * Appends ten fixed rows, five of each name, then redraws the index bar and the list; the
     * decoration already holds this same list object, so it needs no call.
     */
    public void updateDatas(View view) {
        for (int i = 0; i < 5; i++) {
            mDatas.add(new CityBean("东京"));
            mDatas.add(new CityBean("大阪"));
        }
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .invalidate();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void contactCllickListener(int position) {

        // Reads the row by adapter position from mDatas, which relies on initDatas having given
        // the adapter this same list.
        String phone = mDatas.get(position).getPhone().toString();
        if (!StringUtils.isEmpty(phone)) {
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            // The caller receives the number under the extra key phone with result code 10006; an
            // empty number keeps the screen open with a warning.
            setResult(10006, intent);
            finish();
        } else {
            Toasty.warning(this, "电话号码为空,不能选择").show();
        }
    }
}
