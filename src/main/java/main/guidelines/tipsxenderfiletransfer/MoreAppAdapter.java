/*
 * Fills a grid of other apps from a list of MoreAppData. Each cell loads its logo with Glide from
 * CC.BASE_URL plus the item's logo path, showing a loading drawable until it arrives. Tapping a
 * cell opens the item's link through an ACTION_VIEW intent.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {

    /**
     * Held by reference; a null list makes getItemCount throw.
     */
    ArrayList<MoreAppData> mMoreAppData = null;
    Context context;


    /**
     * Constructor of MoreAppAdapter
     */
    public MoreAppAdapter(ArrayList<MoreAppData> moreAppData, Context context) {
        this.mMoreAppData = moreAppData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout and return the View Holder instance having the inflated view object
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The logo is a path relative to the base URL, so a logo of icons/a.png is fetched from
        // the base URL followed by icons/a.png.
        Glide.with(context).load(CC.BASE_URL+mMoreAppData.get(position).getLogo())

                .placeholder(R.drawable.loading)

                .crossFade()
                .into(holder.moreAppThumbnail);
        // Set again on each bind because holders are recycled; the listener uses the position
        // captured at bind time.
        holder.moreAppThumbnail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting from this context works because MoreApps passes itself, an activity;
                // with no app to handle the link, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMoreAppData.get(position).getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMoreAppData.size();
    }

    /**
     * Caches the thumbnail lookup so binding does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView moreAppThumbnail;
        public MyViewHolder(View view) {
            super(view);

            moreAppThumbnail = view.findViewById(R.id.more_app_thumbnail);

        }
    }


}
