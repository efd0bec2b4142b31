/*
 * Builds the face panel entirely in code: a pager of grid pages over one snapshot of
 * FaceManagerso.getEmojiList, with an IndicatorView that follows the selected page. Each page gets
 * its own sublist of up to FACES_PER_PAGE faces plus a trailing delete cell. The grid's click
 * handler maps a cell position back to that sublist and calls the listener. The listener is read
 * at click time, so setListener may be called after the view exists; without a listener, taps do
 * nothing.
 */
package com.altebex.main.activity.audioLive.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.altebex.main.activity.audioLive.faceSo.Emoji;
import com.altebex.main.activity.audioLive.faceSo.FaceManagerso;
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.views.MyGridView;

import java.util.List;

/**
 * Face panel of the chat screens: the faces of FaceManagerso in pages of 7 x 3 cells, the last
 * cell of each page a delete key, with page dots below. A face tap calls onEmojiClick, the delete
 * key onEmojiDelete.
 */
public class SoFaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int position, Emoji emoji);
    }

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /**
     * One cell of each 7 x 3 page is the delete key, which leaves 20 faces per page.
     */
    private static final int FACES_PER_PAGE = COLUMNS * ROWS - 1;

    private OnEmojiClickListener listener;

    public SoFaceFragment() {
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // This copy is taken once per view creation, so faces loaded later appear only when the
        // view is rebuilt.
        final List<Emoji> emojis = FaceManagerso.getEmojiList();
        // Ceiling division: 45 faces give (45 + 19) / 20 = 3 pages of 20, 20 and 5 faces. No faces
        // give 0 pages and an empty pager.
        final int pages = (emojis.size() + FACES_PER_PAGE - 1) / FACES_PER_PAGE;

        WrapContentHeightViewPager pager = new WrapContentHeightViewPager(context);
        final IndicatorView indicator = new IndicatorView(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // For page 2 of 45 faces, from = 40 and the end is min(60, 45) = 45, so the last
                // page holds 5 faces plus the delete key.
                int from = position * FACES_PER_PAGE;
                // The sublist is a view of the snapshot, which nothing here modifies, so it stays
                // valid for as long as the page lives.
                View page = buildPage(context, emojis.subList(from, Math.min(from + FACES_PER_PAGE, emojis.size())));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
        // init also makes dot 0 current, matching the pager's first page.
        indicator.init(pages);

        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(indicator, indicatorParams);
        return root;
    }

    private View buildPage(final Context context, final List<Emoji> faces) {
        // Sizes are in dp: at density 3, 44 dp gives 132 px cells and 8 dp gives 24 px padding.
        final int cellHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        final int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        MyGridView grid = new MyGridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setSelector(android.R.color.transparent);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The faces, then the delete key.
                return faces.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // The delete cell has no item behind it.
                return position < faces.size() ? faces.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Layout, padding and scaling are set again even on a reused cell, so a cell built
                // elsewhere still fits the grid.
                ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
                cell.setPadding(padding, padding, padding, padding);
                cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Positions below faces.size() are faces; the one remaining position, the last one
                // counted by getCount, is the delete key.
                if (position < faces.size()) {
                    cell.setImageBitmap(faces.get(position).getIcon(context));
                } else {
                    cell.setImageResource(android.R.drawable.ic_input_delete);
                }
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // Uses the same position split as getView, so the delete cell always reaches
                // onEmojiDelete.
                if (position < faces.size()) {
                    listener.onEmojiClick(faces.get(position));
                } else {
                    listener.onEmojiDelete();
                }
            }
        });
        return grid;
    }
}
