/*
 * Gives typed access to stock_item's views: four DsTextViews for symbol, price, price change and
 * extra text, inside a ConstraintLayout, each stored once by the constructor. inflate builds the
 * layout through the data binding library and returns the generated binding as this type. This
 * class declares no bindable variables, so callers set the texts on the fields directly.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for stock_item: one stock quote.
 */
public abstract class StockItemBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView extraText;

    @NonNull
    public final DsTextView stockPrice;

    @NonNull
    public final DsTextView stockPriceChange;

    @NonNull
    public final DsTextView stockSymbol;

    @NonNull
    public final ConstraintLayout stockItemLayout;

    /**
     * All four DsTextViews share one type, so only the argument order decides which field gets
     * which view.
     */
    protected StockItemBinding(Object bindingComponent, View root, int localFieldCount
            , DsTextView extraText
            , DsTextView stockPrice
            , DsTextView stockPriceChange
            , DsTextView stockSymbol
            , ConstraintLayout stockItemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.extraText = extraText;
        this.stockPrice = stockPrice;
        this.stockPriceChange = stockPriceChange;
        this.stockSymbol = stockSymbol;
        this.stockItemLayout = stockItemLayout;
    }

    /**
     * Inflates stock_item with the default DataBindingComponent and casts the result to this
     * abstract type.
     */
    @NonNull
    public static StockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (StockItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stock_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
