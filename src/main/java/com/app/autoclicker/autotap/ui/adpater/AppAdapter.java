/*
 * Keeps row data for a RecyclerView-style adapter in a nullable list and pairs each edit with the
 * matching notify call inherited from BaseAdapter, so only the changed rows are redrawn.
 * getItemCount goes through size, which treats a null list as empty, and add, insert and
 * replaceItem create an empty ArrayList on first use. setItems and the first addAll keep the
 * caller's list by reference, so later edits here change that list too.
 */
package com.app.autoclicker.autotap.ui.adpater;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    /**
     * 条目数据集合
     */
    private List<T> items;

    /**
     * 是否可以选择
     */
    private boolean selectable;

    /**
     * 网格列数
     */
    private int columns = 1;

    /**
     * 附加参数
     */
    private Object extra;

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * {@link RecyclerView.Adapter}
     */

    @Override
    public int getItemCount() {
        return size();
    }

    /**
     * 获取列表数据
     */
    @Nullable
    public List<T> getItems() {
        return items;
    }

    /**
     * 获取列数
     */
    public int getColumns() {
        return columns;
    }

    /**
     * 获取附加参数
     */
    @Nullable
    public Object getExtra() {
        return extra;
    }

    /**
     * 是否支持选择
     */
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * 更新列表数据并刷新
     */
    public void setItems(@Nullable List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * position must already exist: List.set throws IndexOutOfBoundsException otherwise, including
     * on the freshly created empty list.
     */
    public void replaceItem(@IntRange(from = 0) int position, @NonNull T data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * 设置选择模式
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * 设置网格列数
     */
    public void setColumns(@IntRange(from = 0) int columns) {
        this.columns = columns;
    }

    /**
     * 设置附加参数
     */
    public void setExtra(@NonNull Object extra) {
        this.extra = extra;
    }

    /**
     * 获取对应位置的数据
     */
    public T getItem(@IntRange(from = 0) int position) {
        // Returns null while no list is set; an index outside 0..size()-1 throws from List.get.
        return items == null ? null : items.get(position);
    }

    /**
     * 在尾部添加一组元素
     */
    public void addAll(List<T> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // A missing or empty list is replaced outright with a full refresh; otherwise rows are
        // appended and announced as a range, e.g. 3 existing plus 2 new gives start 5 - 2 = 3,
        // count 2.
        if (items == null || items.size() == 0) {
            setItems(data);
        } else {
            items.addAll(data);
            notifyItemRangeInserted(items.size() - data.size(), data.size());
        }
    }

    /**
     * 插入一个元素
     */
    public void insert(@IntRange(from = 0) int position, @NonNull T data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // An index at or past the end appends instead: with 4 items and position 10 the item lands
        // at 4, and position is rewritten to 4 so the notification matches.
        if (position < items.size()) {
            items.add(position, data);
        } else {
            items.add(data);
            position = items.size() - 1;
        }
        notifyItemInserted(position);
    }

    public void add(@NonNull T data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Inserting at size() always takes insert's append branch.
        insert(items.size(), data);
    }

    public void removeAt(@IntRange(from = 0) int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(@NonNull T data) {
        // indexOf matches by equals and only the first match is removed; an absent item changes
        // nothing, but a null list throws here.
        int position = items.indexOf(data);
        if (position != -1) {
            removeAt(position);
        }
    }


    /**
     * 清空全部元素
     */
    public void clear() {
        if (items == null || items.size() == 0) {
            return;
        }
        // Clears in place, so a list handed to setItems is emptied too; an already empty list
        // skips the redraw.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 判断一个项目是否在列表中
     */
    public boolean containsItemAt(@IntRange(from = 0) int position) {
        return containsItem(getItem(position));
    }

    /**
     * 判断一个元素是否在列表中
     */
    public boolean containsItem(@Nullable T data) {
        if (items == null || data == null) {
            return false;
        }
        return items.contains(data);
    }

    /**
     * 获取数据总量
     */
    public int size() {
        return items == null ? 0 : items.size();
    }

    public final class SimpleHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public SimpleHolder(@LayoutRes int id) {
            super(id);
        }

        public SimpleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindPosition(int position) {

        }
    }

}
