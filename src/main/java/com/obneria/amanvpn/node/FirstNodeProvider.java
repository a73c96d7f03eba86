/*
 * Binds the top-level, expandable rows of a node tree list (view type 1) and turns each row's
 * arrow to show whether the row is open. A full bind sets the title, the arrow image and the arrow
 * angle at once. A click asks the adapter to expand or collapse the row with payload 110. The
 * adapter passes that payload to the payload overload of convert, so only the arrow is animated
 * and the row is not rebound.
 */
package com.obneria.amanvpn.node;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.FirstBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FirstNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must differ from the child provider's type 2 so the adapter can tell the two kinds of
        // row apart.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        FirstBean entity = (FirstBean) item;
        helper.setText(R.id.title, entity.getTitle());
        helper.setImageResource(R.id.arrow_image, R.mipmap.ic_node_arr2);
        rotateArrow(helper, item, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Payloads of other types, and integers other than 110, are ignored, so such partial
            // updates leave the row unchanged.
            if (payload instanceof Integer) {
                int type = (int) payload;
                if (type == 110) {
                    rotateArrow(helper, item, true);
                }
            }
        }
    }

    /**
     * Expanded rows point the arrow at 360 degrees and collapsed rows at 180. For example, opening
     * a collapsed row turns the arrow from 180 to 360 over 200 ms with deceleration, while a fresh
     * bind jumps straight to the angle.
     */
    private void rotateArrow(BaseViewHolder helper, BaseNode data, boolean animate) {
        FirstBean firstNode = (FirstBean) data;
        ImageView view = helper.getView(R.id.arrow_image);
        if (firstNode.isExpanded()) {
            if (animate) {
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                animator.setDuration(200L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.rotation(360);
                animator.start();
            } else {
                view.setRotation(360);
            }
        } else {
            if (animate) {
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                animator.setDuration(200L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.rotation(180);
                animator.start();
            } else {
                view.setRotation(180);
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // 110 is the payload that makes convert animate the arrow
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
}
