/*
 * Shows auth-processing entries as RecyclerView rows, each with a type name, a creation time and a
 * delete button that is shown only for items flagged as deletable. Tapping delete opens a confirm
 * modal. Confirming posts the item id as JSON to the server. Only a response with Success set
 * removes the row from the shared list through deleteItem. Any other result leaves the list
 * unchanged and shows a toast with either the server message or a failure text.
 */
package com.dorlelix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.talrebex.dialog.Modal;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.AuthInfoProcessingListItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthInfoProcessingAdapter extends RecyclerView.Adapter<AuthInfoProcessingAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Held by reference, not copied, so deleteItem removes entries from the caller's list too, and
     * getItemCount always reads its current size.
     */
    private List<AuthInfoProcessingListItem> list;

    public AuthInfoProcessingAdapter(Activity activity, List<AuthInfoProcessingListItem> list) {
        this.activity = activity;
        this.list = list;
    }


    /**
     * Looks up the three row views once per inflated layout, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView business_type_view;
        private final TextView create_time;
        private final TextView del_btn;

        private ViewHolder(View view) {
            super(view);
            business_type_view = view.findViewById(
                    R.id.business_type_view
            );
            create_time = view.findViewById(
                    R.id.create_time
            );
            del_btn = view.findViewById(
                    R.id.del_btn
            );
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_info_processing_item_layout, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AuthInfoProcessingListItem authInfoProcessingListItem = list.get(position);
        holder.business_type_view.setText(authInfoProcessingListItem.getPersonTypeName());
        holder.create_time.setText(authInfoProcessingListItem.getCreateTime());
        // Rows are recycled, so visibility is set in both branches; setting it in only one case
        // would leave the button state of whichever item last used this view.
        if (!authInfoProcessingListItem.isDelete()) {
            holder.del_btn.setVisibility(View.GONE);
        } else {
            holder.del_btn.setVisibility(View.VISIBLE);
        }

        // A new modal is built on each bind and captured by the click listener, so the instance
        // that shows the prompt is the same one hidden after a successful delete.
        Modal modal = Modal.withContext(activity);

        holder.del_btn.setOnClickListener(v -> {
            modal.setMessage("确认是否删除该" + authInfoProcessingListItem.getPersonTypeName() + "?")
                    .setPositiveOnClick("确认", v1 -> {
                        // The body is a one-key map, so an item id of 42 is sent as {"id":42}.
                        Map datas = new HashMap();
                        datas.put("id", authInfoProcessingListItem.getId());
                        ApiClient.getInstance(activity).postJson("api/AppUser/UpdateAppUserPersonType", GsonUtils.toJson(datas), new ApiClient.ResponseCallback() {
                            @Override
                            public void success(String json) throws IOException {
                                ApiResponseBean apiResponseBean = GsonUtils.fromJson(json, ApiResponseBean.class);
                                // Without Success the modal stays open and the server's Msg is
                                // shown, so the user can confirm again.
                                if (apiResponseBean.Success) {
                                    ToastUtils.showShort("删除成功");
                                    // positions shift after earlier removals, so look the item up again
                                    int current = list.indexOf(authInfoProcessingListItem);
                                    if (current >= 0) {
                                        deleteItem(current);
                                    }
                                    modal.hide();
                                } else {
                                    ToastUtils.showShort(apiResponseBean.Msg);
                                }
                            }

                            @Override
                            public void failed(IOException e) {
                                ToastUtils.showShort("删除失败");
                            }
                        });
                    })
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The entry is removed from the list before notifyItemRemoved, so the count the adapter
     * reports matches the change RecyclerView is told about; position must be the item's current
     * index.
     */
    private void deleteItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }
}
