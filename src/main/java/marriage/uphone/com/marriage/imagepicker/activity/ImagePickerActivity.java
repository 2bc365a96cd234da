/*
 * A full-screen picker built in code, with a title bar and a four-column grid of media paths read
 * from the MediaStore. Its settings come from the shared ImagePicker instance, because
 * ImagePicker.start puts no extras in the Intent. Taps add paths to or remove them from one
 * selected list, up to getMaxCount. The commit label shows the count, and tapping it returns the
 * same list under EXTRA_SELECT_IMAGES with RESULT_OK.
 */
package marriage.uphone.com.marriage.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.imagepicker.ImagePicker;
import marriage.uphone.com.marriage.imagepicker.view.SquareImageView;

/**
 * The grid of the device's pictures (newest first) started by ImagePicker.start: a tap selects or
 * deselects one, up to the maximum; "完成" returns the selection.
 */
public class ImagePickerActivity extends Activity {

    /**
     * Read again at each use, so the settings must not change while this activity is open.
     */
    private final ImagePicker picker = ImagePicker.getInstance();
    /**
     * Images come first and videos follow, each group newest first within itself. The grid
     * position indexes this list.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Starts with the previous paths even when they are not in the grid, and those paths are
     * returned unless tapped off, which is impossible if they are not shown.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView mTvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no earlier paths the selection starts empty, so commit stays disabled until a tap.
        if (picker.getImagePaths() != null) {
            selected.addAll(picker.getImagePaths());
        }
        if (picker.isShowImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (picker.isShowVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }

        // 12 dp in pixels; for example, density 2.0 gives 24 px of padding on every side of the
        // bar.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(picker.getTitle());
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        // Zero width with weight 1 makes the title take all spare width, which pushes the commit
        // label to the right end.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTvCommit = new TextView(this);
        mTvCommit.setTextColor(Color.WHITE);
        mTvCommit.setTextSize(16);
        mTvCommit.setOnClickListener(v -> {
            // Returns the selection and leaves the picker; this is the only path that sets
            // RESULT_OK.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
            finish();
        });
        bar.addView(mTvCommit);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new GridAdapter());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        // Zero height with weight 1 lets the grid fill whatever height the bar leaves.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Must come after mTvCommit exists, since updateCommit writes to it; it also reflects any
        // preselected paths.
        updateCommit();
    }

    /**
     * Appends the DATA file path of every row of one media table, newest first by DATE_ADDED.
     * try-with-resources closes the cursor.
     */
    private void query(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // The null check covers a query that returns no cursor; the loop then adds nothing.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
    }

    /**
     * With 2 of a maximum of 9 selected, the label reads 完成(2/9). It is disabled at 0 so an empty
     * list is never returned.
     */
    private void updateCommit() {
        mTvCommit.setText("完成(" + selected.size() + "/" + picker.getMaxCount() + ")");
        mTvCommit.setEnabled(!selected.isEmpty());
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SquareImageView imageView = new SquareImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(1, 1, 1, 1);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            String path = paths.get(position);
            // The loader from ImagePicker.setImageLoader must be set before start, or this call
            // fails on a null loader.
            picker.getImageLoader().loadImage(imageView, path);
            // The dark colour filter marks a selected path. Views are recycled, so the filter is
            // cleared for every unselected path.
            if (selected.contains(path)) {
                imageView.setColorFilter(0x99000000);
            } else {
                imageView.clearColorFilter();
            }
            imageView.setOnClickListener(v -> {
                // remove returns true only if the path was selected, so one tap both tests and
                // deselects.
                if (selected.remove(path)) {
                    // The holder's current position is used, since the bound position may be stale
                    // by the time of the click.
                    notifyItemChanged(holder.getAdapterPosition());
                } else if (selected.size() < picker.getMaxCount()) {
                    selected.add(path);
                    notifyItemChanged(holder.getAdapterPosition());
                } else {
                    Toast.makeText(ImagePickerActivity.this, "最多选择" + picker.getMaxCount() + "张", Toast.LENGTH_SHORT).show();
                }
                updateCommit();
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
