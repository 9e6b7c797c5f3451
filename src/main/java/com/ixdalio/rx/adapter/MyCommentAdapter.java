/*
 * Binds the current user's comments into list rows. Each row shows the logged-in user's avatar and
 * nickname from UserManager beside the comment's content and time. When Constants.SHOW_DELETE is
 * on, it also shows a delete control that calls ApiComment.remove; only a successful reply drops
 * the comment from the list and refreshes the rows.
 */
package com.ixdalio.rx.adapter;

import android.content.Context;
import android.view.View;

import com.ixdalio.qx.R;
import com.ixdalio.rx.config.Constants;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.comment.ApiComment;
import com.ixdalio.rx.network.common.Comment;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.UserManager;
import com.ixdalio.rx.utils.ViewHolder;

import java.util.List;

public class MyCommentAdapter extends CommonAdapter<Comment> {
    /**
     * The same list handed to the superclass constructor, kept so a successful delete can remove
     * the comment from it.
     */
    private List<Comment> comments;

    public MyCommentAdapter(List<Comment> list, int layoutId) {
        super(list, layoutId);
        this.comments = list;
    }

    @Override
    public void convert(final ViewHolder holder, final Comment comment) {
        final Context context = holder.getConvertView().getContext();
        // The delete row is set to GONE in the else branch as well, so its visibility is fixed on
        // every bind whichever way the flag is set.
        if (Constants.SHOW_DELETE) {
            holder.getView(R.id.delete_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.delete_ll).setOnClickListener(view-> {
                deleteMyComment(comment ,context);
            });
        }else{
            holder.getView(R.id.delete_ll).setVisibility(View.GONE);
        }
        // Avatar and name come from the logged-in user through UserManager, not from the Comment
        // object.
        holder.setImage(R.id.user_photo, UserManager.INSTANCE.getAvatarUrl(context));
        holder.setText(R.id.user_name, UserManager.INSTANCE.getNickName(context));
        holder.setText(R.id.content, comment.getContent());
        holder.setText(R.id.time, comment.getCreate_time());
    }
    private void deleteMyComment(Comment comment ,Context context){
        // The comment leaves the list only in onSuccess. On failure or error the row stays, and
        // the message from the response is shown as a toast.
        ApiComment.remove(UserManager.INSTANCE.getLoginName(context), comment.getId(),"topic", new Network.OnResponseBaseListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(context,"删除成功");
                comments.remove(comment);
                notifyDataSetChanged();                
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(context,message);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(context,message);
            }
        });
    }
}
