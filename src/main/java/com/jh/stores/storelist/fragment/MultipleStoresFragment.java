package com.jh.stores.storelist.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jh.app.util.IResultCallBack;
import com.jh.component.getImpl.ImplerControl;
import com.jh.stores.storelist.dto.GetStoresListRes;
import com.jh.stores.storelist.dto.StoreSDTO;
import com.jh.stores.utils.GetDataUtils;
import com.jh.storescomponentinterface.interfaces.IShowMapView;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores nearest to the user, a page (20) at a time as the list is scrolled to its end: name,
 * distance and address. A tap starts navigation to the store (IShowMapView).
 */
public class MultipleStoresFragment extends Fragment {
    /** Intent extra of the store (JSON) the route screen shows. */
    public static final String STORESDTO = "storesdto";

    private final List<StoreSDTO> stores = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GetDataUtils dataUtils;
    private int pageIndex = 1;
    private boolean loading;
    private boolean noMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                navigate(stores.get(position));
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total && !loading && !noMore) {
                    load(pageIndex + 1);
                }
            }
        });
        dataUtils = new GetDataUtils(getContext());
        dataUtils.setCallBack(new IResultCallBack<GetStoresListRes>() {
            @Override
            public void success(GetStoresListRes result) {
                loading = false;
                List<StoreSDTO> page = result == null || result.getData() == null ? new ArrayList<StoreSDTO>()
                        : result.getData();
                if (pageIndex == 1) {
                    stores.clear();
                    rows.clear();
                }
                noMore = page.size() < 20;
                for (StoreSDTO s : page) {
                    stores.add(s);
                    rows.add(s.getName() + "  " + Math.round(s.getDistance()) + "m\n"
                            + (s.getAddress() == null ? "" : s.getAddress()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorMessage) {
                loading = false;
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
        load(1);
        return list;
    }

    public List<StoreSDTO> getStores() {
        return stores;
    }

    private void load(int page) {
        loading = true;
        pageIndex = page;
        dataUtils.getShoresData(page);
    }

    private void navigate(StoreSDTO store) {
        IShowMapView map = (IShowMapView) ImplerControl.getInstance().getImpl("StoreInfo", "IShowMapView", null);
        if (map != null) {
            map.showNaviView(getContext(), store.getXAxis(), store.getYAxis(), store.getCity(), store.getProvince());
        }
    }
}
