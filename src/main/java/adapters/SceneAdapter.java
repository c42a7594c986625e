/*
 * Binds a list of scenes to a RecyclerView. setScenes swaps in a whole new list and redraws.
 * onCreateViewHolder inflates one item layout per holder. onBindViewHolder writes the scene's a
 * value into the holder's text view and attaches a click listener built from the shared listener,
 * code 1 and that scene. The list starts empty, so the grid shows nothing until setScenes is first
 * called.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SceneClickListener;
import app.ui.scenes.SceneListener;

import com.qualano.alessio.livewallpapers4d.R;
import com.qualano.alessio.livewallpapers4d.data.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * One grid item per scene, showing its name; a click goes to the listener.
 */
public final class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.ViewHolder> {
    public final Context context;
    public final SceneListener listener;
    /**
     * Replaced outright by setScenes rather than merged into; while it is still the starting empty
     * list, getItemCount is 0.
     */
    public List<Scene> scenes = new ArrayList<>();

    public SceneAdapter(Context context, SceneListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void setScenes(List<Scene> scenes) {
        this.scenes = scenes;
        // Invalidates every item, since the new list may differ from the old one in length and
        // order.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.scenes.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_scene, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Scene scene = this.scenes.get(position);
        holder.name.setText(scene.getA());
        // Set again on every bind because a recycled holder may last have shown another scene;
        // each listener keeps the scene of its own position.
        holder.itemView.setOnClickListener(new SceneClickListener(this.listener, 1, scene));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tvSceneName);
        }
    }
}
