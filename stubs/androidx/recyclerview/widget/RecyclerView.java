// Stand-in for androidx.recyclerview.widget.RecyclerView: every item made and bound through the adapter, laid out by the manager, scrollable.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public Adapter adapter;
    public LayoutManager layoutManager;
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public final List<ViewHolder> holders = new ArrayList<>();
    public boolean hasFixedSize;
    public int contentExtent;
    public final int touchSlop;
    public float lastX;
    public float lastY;
    public boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.views.remove(this);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        scrollTo(0, 0);
        bindAll();
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    public void setHasFixedSize(boolean fixed) {
        hasFixedSize = fixed;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Makes a holder for each item the adapter has (reusing one of the same view type) and binds it. */
    public void bindAll() {
        // Every item gets a live view at once, whereas RecyclerView inflates only what the
        // viewport shows and recycles holders through a pool as items scroll out.
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int position = 0; position < count; position++) {
            bind(position);
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public void bind(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = position < holders.size() ? holders.get(position) : null;
        if (holder == null || holder.viewType != type) {
            ViewHolder created = adapter.onCreateViewHolder(this, type);
            created.viewType = type;
            if (holder != null) {
                removeView(holder.itemView);
                holders.set(position, created);
            } else {
                holders.add(created);
            }
            holder = created;
            if (!checkLayoutParams(holder.itemView.getLayoutParams())) {
                holder.itemView.setLayoutParams(holder.itemView.getLayoutParams() == null
                        ? generateDefaultLayoutParams() : generateLayoutParams(holder.itemView.getLayoutParams()));
            }
            addView(holder.itemView, position);
        }
        holder.position = position;
        ((LayoutParams) holder.itemView.getLayoutParams()).holder = holder;
        adapter.onBindViewHolder(holder, position);
    }

    public void itemChanged(int position) {
        if (position >= 0 && position < holders.size()) {
            bind(position);
            requestLayout();
        }
    }

    public boolean vertical() {
        // With no layout manager the list still lays items out in one vertical column, whereas
        // RecyclerView skips layout until a manager is set.
        return layoutManager == null || layoutManager.orientation == VERTICAL;
    }

    /** The offsets the decorations ask for around a child. */
    public Rect insets(View child) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            // A new empty State per call, whereas RecyclerView's State carries the item count and
            // other layout data.
            decoration.getItemOffsets(one, child, this, new State());
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int spans = layoutManager == null ? 1 : layoutManager.spanCount();
        int across = MeasureSpec.getSize(vertical ? widthSpec : heightSpec)
                - (vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
        boolean acrossKnown = MeasureSpec.getMode(vertical ? widthSpec : heightSpec) != MeasureSpec.UNSPECIFIED;
        int line = 0;
        int lineStart = 0;
        int lineSize = 0;
        int maxAcross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int span = Math.max(1, Math.min(spans, layoutManager == null ? 1 : layoutManager.spanSize(i)));
            if (line + span > spans) {
                lineStart += lineSize;
                line = 0;
                lineSize = 0;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect in = insets(child);
            int cell = acrossKnown ? across * span / spans : 0;
            int acrossPad = vertical ? in.left + in.right + lp.leftMargin + lp.rightMargin : in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            int alongPad = vertical ? in.top + in.bottom + lp.topMargin + lp.bottomMargin : in.left + in.right + lp.leftMargin + lp.rightMargin;
            int acrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, cell),
                    acrossKnown ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED), acrossPad, vertical ? lp.width : lp.height);
            int alongSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), alongPad,
                    vertical ? lp.height : lp.width);
            child.measure(vertical ? acrossSpec : alongSpec, vertical ? alongSpec : acrossSpec);
            int size = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int otherSize = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + acrossPad;
            lineSize = Math.max(lineSize, size + alongPad);
            maxAcross = Math.max(maxAcross, acrossKnown ? across : otherSize * spans / span);
            lp.cellStart = lineStart;
            lp.cellAcross = acrossKnown ? across * line / spans : otherSize * line / span;
            line += span;
        }
        contentExtent = lineStart + lineSize;
        int contentW = vertical ? maxAcross + getPaddingLeft() + getPaddingRight() : contentExtent + getPaddingLeft() + getPaddingRight();
        int contentH = vertical ? contentExtent + getPaddingTop() + getPaddingBottom() : maxAcross + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentW, widthSpec), resolveSize(contentH, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect in = insets(child);
            int left = getPaddingLeft() + in.left + lp.leftMargin + (vertical ? lp.cellAcross : lp.cellStart);
            int top = getPaddingTop() + in.top + lp.topMargin + (vertical ? lp.cellStart : lp.cellAcross);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollBy(0, 0);
    }

    /** Scrolls along the manager's axis, kept within the content. */
    @Override
    public void scrollBy(int x, int y) {
        boolean vertical = vertical();
        int view = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int max = Math.max(0, contentExtent - view);
        int next = Math.max(0, Math.min(max, (vertical ? getScrollY() + y : getScrollX() + x)));
        // Scrolling moves the View's own scroll offset, whereas RecyclerView ignores scrollTo,
        // keeps getScrollX and getScrollY at 0 and offsets its children instead.
        scrollTo(vertical ? 0 : next, vertical ? next : 0);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // canScrollHorizontally is not overridden, so a horizontal list answers through View's
        // defaults rather than contentExtent.
        return vertical() && (direction < 0 ? getScrollY() > 0 : getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() < contentExtent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = Math.abs(vertical() ? event.getY() - lastY : event.getX() - lastX) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Dragging moves the content directly with no fling when the finger lifts, unlike
            // RecyclerView.
            scrollBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return vertical() ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Stand-in for RecyclerView.LayoutParams: margins plus the item's place. */
    public static class LayoutParams extends MarginLayoutParams {
        public ViewHolder holder;
        public int cellStart;
        public int cellAcross;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewLayoutPosition() {
            return holder == null ? -1 : holder.position;
        }
    }

    /** Stand-in for RecyclerView.State. */
    public static class State {
    }

    /** Stand-in for RecyclerView.ItemDecoration. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Stand-in for RecyclerView.LayoutManager: the axis and the spans of each line. */
    public abstract static class LayoutManager {
        public int orientation = VERTICAL;

        public int spanCount() {
            return 1;
        }

        public int spanSize(int position) {
            return 1;
        }
    }

    /** Stand-in for RecyclerView.AdapterDataObservable: the lists showing an adapter. */
    public static class AdapterDataObservable {
        public final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.bindAll();
            }
        }

        public void itemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.itemChanged(position);
            }
        }
    }

    /** Stand-in for RecyclerView.Adapter. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.itemChanged(position);
        }
    }

    /** Stand-in for RecyclerView.ViewHolder. */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;
        public int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * Returns the position from the last bind, while RecyclerView can also give NO_POSITION
         * while an adapter update is pending.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
