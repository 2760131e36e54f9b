/*
 * Turns a list of MainItem entries into card views inflated from main_cardview, fills each card's
 * image and title by position, and reports card clicks to one OnItemClickListener as adapter
 * positions. Each view holder receives the listener when it is created, so the listener must be
 * set before the RecyclerView first lays out its cards. Holders created earlier keep whatever
 * listener they were given, possibly null.
 */
package zephyr.wallpaper.Recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zephyr.wallpaper.R;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.GalleryViewHolder> {

    private final ArrayList<MainItem> GalleryList;
    private OnItemClickListener Listener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Listener = onItemClickListener;
    }

    // Adapter over the list of card data
    public MainAdapter(ArrayList<MainItem> gallery_List) {
        // Only the reference is kept, so later changes the caller makes to this list show up in
        // getItemCount and onBindViewHolder.
        GalleryList = gallery_List;
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public TextView mTitle;

        public GalleryViewHolder(View view, OnItemClickListener listener) {
            super(view);
            mImageView = view.findViewById(R.id.imageview);
            mTitle = view.findViewById(R.id.title);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    // NO_POSITION comes back when the holder is no longer tied to an item, for
                    // example while that item is being removed, so such clicks are dropped instead
                    // of passing -1 on.
                    int position = getAbsoluteAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public MainAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_cardview, viewGroup, false);
        return new GalleryViewHolder(view, Listener);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder galleryViewHolder, int i) {
        MainItem gallery_Item = GalleryList.get(i);

        // Image resource of the card at this position
        galleryViewHolder.mImageView.setImageResource(gallery_Item.getImageResource());
        // Title of the card at this position
        galleryViewHolder.mTitle.setText(gallery_Item.getTitle());
    }

    @Override
    public int getItemCount() {
        return GalleryList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
