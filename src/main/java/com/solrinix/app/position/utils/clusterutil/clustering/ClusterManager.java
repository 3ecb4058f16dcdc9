/*
 * Items added with addItems are grouped by cluster() in one greedy pass, and each group is drawn
 * as one marker. The markers map links each drawn marker back to its group, so onMarkerClick can
 * pass a tap to the item or cluster listener. This object receives status and marker events only
 * once it is set on the map as those listeners. Reclustering then happens when a status change
 * finishes at a new zoom. clearItems empties the item list but leaves the drawn markers in place
 * until the next cluster().
 */
package com.solrinix.app.position.utils.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups map items that lie within one grid cell of each other at the current zoom (a cell is
 * 1/4 of the width a 256-pixel tile spans) and draws one marker per group: the item's own icon
 * when alone, a count badge otherwise. It regroups when the zoom changes and turns a marker tap
 * into a cluster or item click.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    /**
     * Starts at -1 so the first finished status change, at any zoom the map reports, differs from
     * it and triggers clustering.
     */
    private float clusteredZoom = -1;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    /** Regroups the items for the map's current zoom and redraws their markers. */
    public void cluster() {
        // Zoom 12 is used while the map has no status yet.
        float zoom = map.getMapStatus() == null ? 12 : map.getMapStatus().zoom;
        clusteredZoom = zoom;
        // The cell is in degrees and is applied to both latitude and longitude. At zoom 12 it is
        // 360 / 4096 / 4 ≈ 0.022; at zoom 10 it is 360 / 1024 / 4 ≈ 0.088.
        double cell = 360 / Math.pow(2, zoom) / 4;
        List<StaticCluster<T>> clusters = new ArrayList<>();
        for (T item : items) {
            StaticCluster<T> near = null;
            // An item joins the first cluster whose anchor lies within one cell on both axes, and
            // the anchor never moves, so the result depends on item order. With cell 0.022 and
            // longitudes 0, 0.02 and 0.04, the second item joins the first, but the third starts a
            // new cluster.
            for (StaticCluster<T> c : clusters) {
                if (Math.abs(c.getPosition().latitude - item.getPosition().latitude) <= cell
                        && Math.abs(c.getPosition().longitude - item.getPosition().longitude) <= cell) {
                    near = c;
                    break;
                }
            }
            if (near == null) {
                near = new StaticCluster<>(item.getPosition());
                clusters.add(near);
            }
            near.items.add(item);
        }
        // Old markers are removed before the new ones are added, so after each call there is
        // exactly one marker per current cluster.
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        for (StaticCluster<T> c : clusters) {
            MarkerOptions options = new MarkerOptions().position(c.getPosition());
            if (c.getSize() == 1) {
                options.icon(c.items.get(0).getBitmapDescriptor());
            } else {
                // A group of several items shows its count, for example "5", as white text on a
                // blue view that is turned into the marker icon.
                TextView badge = new TextView(context);
                badge.setText(String.valueOf(c.getSize()));
                badge.setGravity(Gravity.CENTER);
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.parseColor("#1E88E5"));
                options.icon(BitmapDescriptorFactory.fromView(badge));
            }
            Overlay marker = map.addOverlay(options);
            // The map must return a Marker for MarkerOptions; the cast relies on this.
            markers.put((Marker) marker, c);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers are looked up by instance, so a marker drawn by anything else gives null and the
        // tap is reported as not handled.
        StaticCluster<T> c = markers.get(marker);
        if (c == null) {
            return false;
        }
        if (c.getSize() == 1) {
            // A one-item cluster goes to the item listener; when no listener is set, the tap is
            // reported as not handled.
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(c.items.get(0));
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(c);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The zoom is compared by exact float equality, so panning alone does not recluster. With
        // no items the old markers stay as drawn.
        if (status.zoom != clusteredZoom && !items.isEmpty()) {
            cluster();
        }
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
