package com.ixrivik.app.ui.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FooterAdapterWrapperTest {

    @Test
    public void footerFollowsTheRowsAndItsTryAgainReachesTheListener() {
        FooterAdapterWrapper wrapper = new FooterAdapterWrapper(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        final List<View> retries = new ArrayList<>();
        wrapper.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries.add(v);
            }
        });
        assertEquals(3, wrapper.getItemCount());

        wrapper.showErrorFooter("No connection");
        assertEquals(4, wrapper.getItemCount());
        assertEquals(0, wrapper.getItemViewType(2));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        RecyclerView.ViewHolder footer = wrapper.onCreateViewHolder(list, wrapper.getItemViewType(3));
        wrapper.onBindViewHolder(footer, 3);
        View errorLayout = footer.itemView.findViewById(R.id.content_state_view_try_again_layout);
        assertEquals(View.VISIBLE, errorLayout.getVisibility());
        assertEquals("No connection",
                ((TextView) footer.itemView.findViewById(R.id.content_state_view_error_text)).getText().toString());
        footer.itemView.findViewById(R.id.empty_layout_try_again_button).performClick();
        assertEquals(1, retries.size());

        wrapper.showLoadingFooter();
        wrapper.onBindViewHolder(footer, 3);
        assertEquals(View.GONE, errorLayout.getVisibility());
        wrapper.hideFooter();
        assertEquals(3, wrapper.getItemCount());
    }
}
