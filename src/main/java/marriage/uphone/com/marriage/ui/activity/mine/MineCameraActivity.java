/*
 * Shows the signed-in user's album in a three-column grid, along with a head photo and a beauty
 * score. The user can add, delete and preview photos, and can replace the head photo by picking
 * and cropping an image. Album data comes from the album presenter's myPhoto call and lands in
 * myPhotoCorrect, which rebuilds userPhotoList, the list the grid adapter draws from, with an
 * add-photo item at index 0 whenever fewer than 20 photos are held. Adding and deleting are
 * started by PhotoBus events. Picked images return in onActivityResult under request code 1 and
 * are compressed and uploaded; other results go to the crop picker, whose callback uploads the new
 * head photo.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linchaolong.android.imagepicker.TailoringImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PhotoRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.PhotoBus;
import marriage.uphone.com.marriage.entitiy.Photo;
import marriage.uphone.com.marriage.entitiy.PhotoList;
import marriage.uphone.com.marriage.entitiy.UploadPhoto;
import marriage.uphone.com.marriage.imagepicker.ImagePicker;
import marriage.uphone.com.marriage.mvp.presenter.iml.AlbumOperationPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.EditHeadPhotoPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IAlbumOperationView;
import marriage.uphone.com.marriage.mvp.view.IEditHeadPhotoView;
import marriage.uphone.com.marriage.utils.BitmapUtil;
import marriage.uphone.com.marriage.utils.FileUtils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;
import marriage.uphone.com.marriage.widget.GlideLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的相册
 */
public class MineCameraActivity extends MyBaseActivity
		implements EasyPermissions.PermissionCallbacks, IAlbumOperationView, IEditHeadPhotoView {

	@BindView(R.id.id_tv_title)
	TextView mTvTitle;
	@BindView(R.id.id_iv_head_photo)
	ImageView mIvHeadPortrait;
	@BindView(R.id.id_tv_level_appearance)
	TextView mTvLevelAppearance;
	@BindView(R.id.id_tv_setup)
	TextView mTvSetup;
	@BindView(R.id.id_recycler_view_photo)
	RecyclerView mRecyclerViewPhoto;
	private AlbumOperationPresenterIml albumOperationPresenterIml;
	/**
	 * Paths returned by the multi-picker; they are passed back to it as the previous selection and
	 * cleared once an upload starts.
	 */
	private ArrayList<String> mImagePaths;
	/**
	 * Compressed copies of the newly picked images, rebuilt on each pick; this is the batch handed
	 * to uploadPhoto.
	 */
	private List<File> fileList;
	private MyApplication myApplication;
	private RadishDialog radishDialog;
	/**
	 * Handed to the grid adapter in initData; later code clears and refills this same list in
	 * place and then calls notifyDataSetChanged.
	 */
	private List<PhotoList> userPhotoList;
	/**
	 * Album as last returned by myPhoto, used as the base when newly picked images are appended in
	 * onActivityResult.
	 */
	private List<PhotoList> myPhotoList;
	/**
	 * Photo named by the last delete event, kept so delPhotoCorrect can drop it from the grid once
	 * the server confirms.
	 */
	private PhotoList photoList;
	/**
	 * Number of stored photos, counted before the add-photo item is inserted; setHeadPortrait
	 * refuses to open the picker once it reaches 20.
	 */
	private int userPhotoListSize;
	/**
	 * Edit mode flag; listShow copies it onto every item before each refresh.
	 */
	boolean show;
	PhotoRecyclerAdapter photoRecyclerAdapter;
	private PreviewPhotosUtlis previewPhotosUtlis;     //  预览图
	TailoringImagePicker tailoringImagePicker = new TailoringImagePicker();        //  裁剪头像
	/**
	 * Reused single-element list that carries the cropped head photo file to editHeadPhoto.
	 */
	private List<File> head_photo;
	EditHeadPhotoPresenterIml editHeadPhotoPresenterIml;

	@Override
	protected int initLayout() {
		return R.layout.activity_mine_camera;
	}

	@Override
	protected boolean registerEventBus() {
		return true;
	}

	@Override
	protected void initBundle() {

	}

	@Override
	protected void initView() {
		// Three photos per row, scrolling vertically.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		mRecyclerViewPhoto.setLayoutManager(gridLayoutManager);
		myApplication = MyApplication.getMyApplication();

		albumOperationPresenterIml = new AlbumOperationPresenterIml(this, myApplication.getHttpClient(), this);
		editHeadPhotoPresenterIml = new EditHeadPhotoPresenterIml(this, myApplication.getHttpClient(), this);

		getMyPhotoData();
	}

	/**
	 * 获取用户相册数据
	 */
	private void getMyPhotoData() {
		albumOperationPresenterIml.myPhoto(myApplication.getUserId_2(), myApplication.getToken());
	}

	@Override
	protected void initTitle() {
		mTvTitle.setText("相册");
	}

	@Override
	protected void initData() {
		fileList = new ArrayList<>();

		if (userPhotoList == null) {
			userPhotoList = new ArrayList<>();
		}
		// type 2: 添加图片的占位项
		userPhotoList.add(0, new PhotoList(2));
		photoRecyclerAdapter = new PhotoRecyclerAdapter(this, userPhotoList);
		mRecyclerViewPhoto.setAdapter(photoRecyclerAdapter);
	}

	@Override
	protected void initListener() {
		previewPhotosUtlis = PreviewPhotosUtlis.getInstance();

		photoRecyclerAdapter.setOnItemClickListener((view, position) -> {
			ArrayList<String> photoList = new ArrayList<>();
			// When index 0 is the add-photo item, adapter positions run one ahead of photo
			// indices: tapping position 3 builds the path list, removes the placeholder's entry
			// and previews index 2.
			if (userPhotoList.get(0).getType() == 2) {
				for (PhotoList list : userPhotoList) {
					photoList.add(list.getPhoto());
				}
				photoList.remove(0);
				previewPhotosUtlis.previewPhotos(this, photoList, position - 1);
			} else {
				for (PhotoList list : userPhotoList) {
					photoList.add(list.getPhoto());
				}
				// With no add-photo item at the top (20 or more photos), positions map straight to
				// photo indices.
				previewPhotosUtlis.previewPhotos(this, photoList, position);
			}
		});


	}

	/**
	 * 展示编辑
	 */
	private void showIv() {
		// Toggles edit mode and relabels the button, then pushes the new mode to every item.
		if (!show) {
			show = true;
			mTvSetup.setText("完成");
		} else {
			show = false;
			mTvSetup.setText("编辑");
		}
		listShow();
	}

	/**
	 * 展示编辑相关 的
	 */
	private void listShow() {
		// Also runs after every reload, so freshly built items, the add-photo item included, take
		// the current mode.
		for (PhotoList list : userPhotoList) {
			list.setShow(show);
		}
		photoRecyclerAdapter.notifyDataSetChanged();
	}

	@OnClick({R.id.id_iv_return, R.id.id_iv_head_photo, R.id.id_tv_setup})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.id_iv_return:
				finish();
				break;
			case R.id.id_iv_head_photo:
				mineHeadPhoto();
				break;
			case R.id.id_tv_setup:
				showIv();
				break;
		}
	}

	/**
	 * 选择并裁剪头像
	 */
	private void mineHeadPhoto() {
		// The chosen image is shaped by cropConfig and, once cropped, reaches
		// MyImagePickerCallback.onCropImage.
		tailoringImagePicker.startChooser(this, new MyImagePickerCallback());
	}

	/**
	 * 选择要上传到相册的图片；
	 */
	private void setHeadPortrait() {

		// The limit of 20 applies to stored photos. The max count of 21 minus the list size counts
		// the add-photo item: with 5 photos the list holds 6 items, so up to 15 more can be
		// picked, for 20 in total. The result arrives in onActivityResult under request code 1.
		if (userPhotoListSize < 20) {
			ImagePicker.getInstance()
					.setTitle("相册")//设置标题
					.showCamera(true)//设置是否显示拍照按钮
					.showImage(true)//设置是否展示图片
					.showVideo(false)//设置是否展示视频
					.setMaxCount((21 - userPhotoList.size()))//设置最大多选数量
					.setSingleType(true)//设置图片视频不能同时选择
					.setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
					.setImageLoader(new GlideLoader())//设置自定义图片加载器
					.start(this, 1);

		} else {
			MyToastUtil.showMakeTextShort(this, "相册到达上限");
		}


	}

	/**
	 * 动态  获取权限
	 *
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		// EasyPermissions turns a grant into onPermissionsGranted, which opens the multi-picker,
		// and a denial into onPermissionsDenied; the crop picker also receives the result for its
		// own requests.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
		tailoringImagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		setHeadPortrait();
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Callbacks of the crop flow; only cropConfig and onCropImage act.
	 */
	class MyImagePickerCallback extends TailoringImagePicker.Callback {
		@Override
		public void onPickImage(Uri imageUri) {

		}

		@Override
		public void cropConfig(CropImage.ActivityBuilder builder) {
			try {
				// Requests a square crop (9:9 is 1:1) scaled to 540 by 540 pixels, with a fixed
				// rectangle, no guidelines and no multi-touch.
				int ASPECT_X = 9; // 宽高比X
				int ASPECT_Y = 9; // 宽高比Y
				int OUTPUT_X = 540; // 剪切后宽X
				int OUTPUT_Y = 540; // 剪切后高Y
				builder.setMultiTouchEnabled(false)
						.setGuidelines(CropImageView.Guidelines.OFF)
						.setCropShape(CropImageView.CropShape.RECTANGLE)
						.setRequestedSize(OUTPUT_X, OUTPUT_Y)
						.setAspectRatio(ASPECT_X, ASPECT_Y);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onCropImage(Uri imageUri) {
			if (head_photo == null) {
				head_photo = new ArrayList<>();
			}
			try {
				// Cleared first so the request carries only the newest crop, even after an earlier
				// attempt.
				head_photo.clear();
				File file = FileUtils.uriToFile(imageUri, MineCameraActivity.this);

				head_photo.add(file);
				// On success, editHeadPhotoCorrect reloads the album, which refreshes the head
				// image.
				editHeadPhotoPresenterIml.editHeadPhoto(myApplication.getUserId_2(), myApplication.getToken(),
						head_photo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

		}
	}

	/**
	 * 接受返回 图片的回调;
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the multi-picker opened by setHeadPortrait; every other code belongs
		// to the crop picker.
		if (requestCode == 1) {
			try {
				// If the result carries no data, this line throws into the catch, so nothing is
				// cleared, shown or uploaded.
				mImagePaths = data.getStringArrayListExtra("selectItems");

				fileList.clear();
				// Rebuilds the grid as the last server album followed by the new local paths, so
				// new images appear before the upload finishes.
				userPhotoList.clear();
				userPhotoList.addAll(myPhotoList);
				for (String item : mImagePaths) {
					// Each pick is compressed into a file for upload, while the grid shows the
					// original path.
					fileList.add(new File(BitmapUtil.compressImage(item)));
					userPhotoList.add(new PhotoList(item, false));
				}
				// Cleared so the next picker opens with no prior selection.
				mImagePaths.clear();
				LogUtils.i("userPhotoList.size" + userPhotoList.size());
				// The add-photo item is put back only while the grid holds fewer than 20 images,
				// new ones included.
				if (userPhotoList.size() < 20) {
					userPhotoList.add(0, new PhotoList(2));
				}
				photoRecyclerAdapter.notifyDataSetChanged();

				// The dialog stays until uploadPhotoCorrect or uploadPhotoError dismisses it.
				radishDialog = BaseShowDialog.showWaitForDialog(this, "正在上传图片");
				albumOperationPresenterIml.uploadPhoto(myApplication.getUserId_2(), myApplication.getToken(), fileList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			tailoringImagePicker.onActivityResult(this, requestCode, resultCode, data);
		}

	}

	/**
	 * 我的相册请求成功
	 *
	 * @param obj
	 */
	@Override
	public void myPhotoCorrect(Object obj) {

		Photo photo = (Photo) obj;
		if (photo != null) {
			ImageLoaderManager.loadRoundImage(this, photo.getData().getHead_photo(), mIvHeadPortrait, 200);
			mTvLevelAppearance.setText("颜值" + photo.getData().getBeauty());
			userPhotoList.clear();
			// If reading the photo list throws, the grid is left holding only the add-photo item.
			try {
				myPhotoList = photo.getData().getUser_photo();
				userPhotoList.addAll(myPhotoList);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Counted before the add-photo item goes in, so it equals the number of stored photos
			// that setHeadPortrait compares with 20.
			userPhotoListSize = userPhotoList.size();

			if (userPhotoList.size() < 20) {
				userPhotoList.add(0, new PhotoList(2));
			}
			// listShow ends with notifyDataSetChanged, so the grid redraws with the current edit
			// mode.
			listShow();
		}


	}

	@Override
	public void myPhotoError(String error) {
		MyToastUtil.showMakeTextShort(this, error);
	}

	/**
	 * 删除相册返回值;
	 *
	 * @param msg
	 */
	@Override
	public void delPhotoCorrect(String msg) {
		// Drops the photo remembered from the delete event at once, then reloads the album in the
		// toast callback so the grid matches the server.
		userPhotoList.remove(photoList);
		photoRecyclerAdapter.notifyDataSetChanged();
		MyToastUtil.showMakeTextShort(this, msg, () -> {
			getMyPhotoData();
			photoRecyclerAdapter.notifyDataSetChanged();
		});

	}

	@Override
	public void delPhotoError(String error) {
		MyToastUtil.showMakeTextShort(this, error);
	}

	@Override
	public void uploadPhotoCorrect(UploadPhoto uploadPhoto) {
		// Replaces the grid with the album the server returns after upload, then recounts and
		// re-adds the add-photo item the same way as myPhotoCorrect.
		userPhotoList.clear();
		radishDialog.dismiss();
		MyToastUtil.showMakeTextShort(this, "图片上传成功");
		try {
			userPhotoList.addAll(uploadPhoto.getData().getUser_photo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		userPhotoListSize = userPhotoList.size();
		if (userPhotoList.size() < 20) {
			userPhotoList.add(0, new PhotoList(2));
		}
		listShow();
	}

	@Override
	public void uploadPhotoError(String error) {
		// Closes the wait dialog opened before the upload; the locally appended previews stay in
		// the grid.
		radishDialog.dismiss();
		MyToastUtil.showMakeTextShort(this, error);
	}

	/**
	 * Runs on the main thread. Type 1 opens the multi-picker; type 2 deletes the photo the event
	 * carries and keeps it in photoList for delPhotoCorrect.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PhotoBus photoBus) {
		switch (photoBus.getType()) {
			case 1:
				setHeadPortrait();
				break;
			case 2:
				photoList = photoBus.getPhotoList();
				albumOperationPresenterIml.delPhoto(myApplication.getUserId_2(), myApplication.getToken(),
						photoList.getUpid());
				break;
		}
	}


	@Override
	public void editHeadPhotoCorrect(String msg) {
		MyToastUtil.showMakeTextShort(this, msg);
		// Reloads the album so the new head photo comes back through myPhotoCorrect.
		getMyPhotoData();
	}

	@Override
	public void editHeadPhotoError(String error) {
		MyToastUtil.showMakeTextShort(this, error);
	}
}
