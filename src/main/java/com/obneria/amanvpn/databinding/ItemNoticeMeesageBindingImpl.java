/*
 * Shows a notice row from a NoticeBean.ListBean: its title, its content and the first ten
 * characters of its creation time. setListBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind. It registers no listener, and onFieldChange returns false, so edits inside the bean
 * appear only after another setListBean or invalidateAll. executeBindings reads and clears the
 * flags under the lock and writes all three texts when bit 0x1 or 0x2 is set.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.bean.NoticeBean;

public class ItemNoticeMeesageBindingImpl extends ItemNoticeMeesageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // No ids are mapped, so all four slots (root, content, title and time) are found by their
        // binding tags.
        sViewsWithIds = null;
    }

    public ItemNoticeMeesageBindingImpl(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNoticeMeesageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the time text from slot 3 and the content text from slot 1; there
        // are zero local fields because nothing is observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        contentText.setTag(null);
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag and replaces the -1 set in the constructor, so the
            // first pass writes the texts, all null when no bean is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListBean(@Nullable NoticeBean.ListBean listBean) {
        // A null bean is accepted, and the next pass then clears all three texts.
        this.listBean = listBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeBean.ListBean listBean = this.listBean;
        java.lang.String listBeanCreate_time_show = null;
        java.lang.String listBeanCreate_time_showJavaLangObjectNullStringNullStringNullSubstring010 = null;
        java.lang.String listBeanTitle = null;
        java.lang.String listBeanContent = null;

        // Example: a 19-character time keeps its first 10 characters and a null time stays null,
        // but a non-null time shorter than 10 characters makes substring throw
        // StringIndexOutOfBoundsException, so a non-null value needs at least 10.
        if ((dirtyFlags & 0x3L) != 0) {


            if (listBean != null) {
                // read listBean.create_time_show
                listBeanCreate_time_show = listBean.getCreate_time_show();
                // read listBean.title
                listBeanTitle = listBean.getTitle();
                // read listBean.content
                listBeanContent = listBean.getContent();
            }


            // read (listBean.create_time_show) != null ? (listBean.create_time_show).substring(0, 10) : null
            listBeanCreate_time_showJavaLangObjectNullStringNullStringNullSubstring010 = listBeanCreate_time_show != null ? listBeanCreate_time_show.substring(0, 10) : null;
        }
        // Same mask as above, so the texts are written in the same pass that read their values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, listBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, listBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, listBeanCreate_time_showJavaLangObjectNullStringNullStringNullSubstring010);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, since listBean is the only variable this binding takes.
        if (BR.listBean == variableId) {
            setListBean((com.obneria.amanvpn.bean.NoticeBean.ListBean) variable);
            return true;
        }
        return false;
    }
}
