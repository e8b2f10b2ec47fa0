/*
 * Shows LikeSingleItem entries in a RecyclerView, each row with an image from the app's assets, a
 * title, a description and two favorite indicator images. Binding reads the item at the row's
 * position and sets both indicators from its favorite flag. It also installs a click handler that
 * flips the flag, swaps both images and reports the change through LikeeFavChangeListener so the
 * owner can persist it. The list comes either from the constructor or later from setLikeeMod,
 * which replaces it and redraws every row.
 */
package best.ender.craft.school.mod.LikeData;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import best.ender.craft.school.mod.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class LikeeDetailAdapter extends RecyclerView.Adapter<LikeeDetailAdapter.LikeeViewHolder> {

    private Context likeeContext;
    private List<LikeSingleItem> likeeModList;
    private SharedPreferences sharedPreferences;
    private LikeeFavChangeListener clickListeners;
    private SharedPreferences.Editor editor;
    private static final String
            SHARED_PREFERENCES = "sharedPreferences";

    /**
     * The list is kept by reference, so changes made to it elsewhere appear at the next bind.
     */
    public LikeeDetailAdapter(Context likeeContext, List<LikeSingleItem> likeeModList, LikeeFavChangeListener clickListeners) {
        this.likeeContext = likeeContext;
        this.likeeModList = likeeModList;
        this.clickListeners = clickListeners;
    }

    /**
     * Leaves the list null, so getItemCount reports 0 rows until setLikeeMod supplies one.
     */
    public LikeeDetailAdapter(Context likeeContext, LikeeFavChangeListener clickListeners) {
        this.likeeContext = likeeContext;
        this.clickListeners = clickListeners;
    }

    @Override
    public LikeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rv = LayoutInflater.from(likeeContext).inflate(R.layout.single_detail_likee, parent, false);
        return new LikeeViewHolder(rv);
    }

    @Override
    public void onBindViewHolder(LikeeViewHolder holder, int position) {

        LikeSingleItem likeeMod = likeeModList.get(position);
        String imageName = likeeMod.getImageFileName();
        String modTitle = likeeMod.getTitle();
        String modDescription = likeeMod.getDescription();

        Glide.with(likeeContext)
                .load("file:///android_asset/crypt/" + imageName)
                .into(holder.likee_detail_image_view);

        holder.itemView.setOnClickListener(v -> {

        });

        // Setting the listener replaces any one left on a recycled holder, so a click acts on the
        // item bound last. The flag is changed before the listener is called: an item that was a
        // favorite reaches DeleteModFromFav with its flag already false.
        holder.fav_detail_likee_finger.setOnClickListener(v -> {

            if (likeeMod.getFavorite()) {

                holder.fav_detail_likee_finger.setImageResource(R.drawable.liked_finger);
                holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_liked);
                likeeMod.setFavorite(false);

                clickListeners.DeleteModFromFav(likeeMod);

            } else if (!likeeMod.getFavorite()) {

                holder.fav_detail_likee_finger.setImageResource(R.drawable.unliked_finger);
                holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_unliked);
                likeeMod.setFavorite(true);

                clickListeners.AddModToFav(likeeMod);
            }
        });

        // Both branches set both images on every bind, so a recycled row never keeps images from
        // its previous item.
        if (likeeMod.getFavorite()) {

            holder.fav_detail_likee_finger.setImageResource(R.drawable.unliked_finger);
            holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_unliked);

        } else if (!likeeMod.getFavorite()) {
            holder.fav_detail_likee_finger.setImageResource(R.drawable.liked_finger);
            holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_liked);
        }

        holder.likee_detail_mod_title.setText(modTitle);

        holder.likee_detail_mod_description.setText(modDescription);
    }

    @Override
    public int getItemCount() {

        // A null list, left by the two-argument constructor, counts as empty instead of throwing.
        if (likeeModList != null)
            return likeeModList.size();
        else
            return 0;
    }

    public void setLikeeMod(List<LikeSingleItem> selectedMods) {

        likeeModList = selectedMods;
        // Every row is rebound because no per-item changes are computed.
        notifyDataSetChanged();
    }

    /**
     * Called once per indicator click, after the item's favorite flag has already been flipped.
     */
    public interface LikeeFavChangeListener {

        void DeleteModFromFav(LikeSingleItem likeeMod);

        void AddModToFav(LikeSingleItem likeeMod);
    }

    public static class LikeeViewHolder extends RecyclerView.ViewHolder {

        private ImageView likee_detail_image_view, fav_detail_likee_finger, fav_detail_rectangle;
        private TextView likee_detail_mod_title, likee_detail_mod_description;

        /**
         * Views are looked up once per holder, and each bind reuses these references instead of
         * searching the layout again.
         */
        public LikeeViewHolder(View itemView) {
            super(itemView);

            fav_detail_rectangle = itemView.findViewById(R.id.fav_detail_rectangle);
            fav_detail_likee_finger = itemView.findViewById(R.id.fav_detail_likee_finger);
            likee_detail_image_view = itemView.findViewById(R.id.likee_detail_image_view);
            likee_detail_mod_title = itemView.findViewById(R.id.likee_detail_mod_title);
            likee_detail_mod_description = itemView.findViewById(R.id.likee_detail_mod_description);
        }
    }
}
