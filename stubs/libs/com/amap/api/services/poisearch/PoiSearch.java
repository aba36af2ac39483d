// Stand-in for the AMap search SDK's PoiSearch, written for this project: lists the places that
// android.location.Geocoder gives around the bound's centre, paged as the query asks, on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private static final int SUCCESS = 1000;
    private static final int ERROR = 1900; // 地理编码服务不可用

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        // Geocoder 不能按类别或城市检索, 只用关键字过滤
        public Query(String query, String ctgr, String city) {
            keyword = query == null ? "" : query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        // 从 0 开始
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // Unlike the SDK, which searches off the main thread, the Geocoder lookup itself runs on
        // the main thread here.
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<PoiItem> all = new ArrayList<>();
            try {
                LatLonPoint c = bound.center;
                // Only (pageNum+1)*pageSize addresses are fetched before the radius and keyword
                // filters, so a page can come back short or empty. For example, page 1 of 20
                // fetches 40 and keeps survivors 20 to 40.
                int max = (query.pageNum + 1) * query.pageSize;
                List<Address> found = new Geocoder(context).getFromLocation(c.getLatitude(), c.getLongitude(), max);
                for (Address a : found == null ? Collections.<Address>emptyList() : found) {
                    String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                    String title = a.getFeatureName() != null ? a.getFeatureName() : line;
                    LatLonPoint p = a.hasLatitude() && a.hasLongitude()
                            ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : c;
                    if (distance(p) <= bound.radius && (title + line).contains(query.keyword)) {
                        all.add(new PoiItem(title, line, p));
                    }
                }
            } catch (IOException e) {
                listener.onPoiSearched(null, ERROR);
                return;
            }
            if (bound.distanceSort) {
                Collections.sort(all, (a, b) -> Float.compare(distance(a.getLatLonPoint()),
                        distance(b.getLatLonPoint())));
            }
            int from = Math.min(query.pageNum * query.pageSize, all.size());
            int to = Math.min(from + query.pageSize, all.size());
            listener.onPoiSearched(new PoiResult(query, new ArrayList<>(all.subList(from, to))), SUCCESS);
        });
    }

    // 到中心点的距离 (米)
    private float distance(LatLonPoint p) {
        float[] d = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                p.getLatitude(), p.getLongitude(), d);
        return d[0];
    }
}
