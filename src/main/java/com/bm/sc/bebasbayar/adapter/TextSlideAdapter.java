/*
 * Builds a ViewPager page for each TextSlideItem, showing its nama and nomi in two text views.
 * instantiateItem inflates the page, adds it to the container and returns the view itself as the
 * page key. isViewFromObject can therefore match pages by identity, and destroyItem removes that
 * same view.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.sc.bebasbayar.R;

import java.util.List;

public class TextSlideAdapter extends PagerAdapter {

    public static class TextSlideItem {
        public String nama;
        public String nomi;

        public TextSlideItem(String nama, String nomi) {
            this.nama = nama;
            this.nomi = nomi;
        }

        public String getNama() {
            return nama;
        }

        public String getNomi() {
            return nomi;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setNomi(String nomi) {
            this.nomi = nomi;
        }
    }

    public final Context context;
    /**
     * The list is kept by reference and is raw, so getCount follows it and reads need a cast.
     */
    public final List items;

    public TextSlideAdapter(Context context, List<TextSlideItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // mengisi layout component_textslide_item
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root, so the page must be added to the container by hand below, as
        // PagerAdapter requires of instantiateItem.
        View view = inflater.inflate(R.layout.component_textslide_item, null);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);

        tv1.setText(((TextSlideItem) items.get(position)).getNama());
        tv2.setText(((TextSlideItem) items.get(position)).getNomi());

        container.addView(view);

        // Returning the view as the key is what makes the == check in isViewFromObject work.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
