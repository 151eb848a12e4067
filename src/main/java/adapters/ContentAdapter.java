/*
 * Fills a RecyclerView from a list of ContentModel entries. onCreateViewHolder inflates an
 * item_content row. onBindViewHolder sets that row's name text and has Picasso load its picture
 * from the value the Decryptor returns for the entry's stored picture field. Each ViewHolder
 * listens for taps and long presses on its whole row and hands the adapter position to the single
 * OnItemClickListener set on the adapter, if there is one. The list is kept by reference, exactly
 * as the caller passed it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.piggyinfection.mcpe.R;
import com.lannoren.piggyinfection.mcpe.datamodel.ContentModel;
import com.squareup.picasso.Picasso;

import java.util.List;

import util.Decryptor;

/**
 * Shows each content's picture and name, and reports taps and long presses by position.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * it.
     */
    private final List<ContentModel> contents;
    private final Context context;
    private final Decryptor decryptor;
    /**
     * Null until setOnItemClickListener is called; until then taps and long presses reach nobody.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int pos, View v);
    }

    public ContentAdapter(List<ContentModel> contents, Context context) {
        this.contents = contents;
        this.context = context;
        // One Decryptor for all rows, built from the hashkey string; onBindViewHolder passes its
        // result straight to Picasso as the load source.
        this.decryptor = new Decryptor(context.getString(R.string.hashkey));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        final ImageView picture;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.imageViewContent);
            name = view.findViewById(R.id.textViewContentName);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed or before layout, and the listener receives that value unchanged.
                onItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(getAdapterPosition(), v);
            }
            // Returning true consumes the long press even with no listener, so no ordinary tap is
            // fired after it.
            return true;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContentModel content = contents.get(position);
        holder.name.setText(content.getContentName());
        // Picasso loads asynchronously and replaces any earlier request into the same ImageView,
        // so a recycled row does not end up with the previous entry's picture.
        Picasso.get().load(decryptor.decrypt(content.getContentPicture())).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }
}
