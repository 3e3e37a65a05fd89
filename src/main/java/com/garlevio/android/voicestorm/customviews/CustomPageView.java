/*
 * Builds a custom page inside the custom_page_parent child found after inflation, adding one
 * section view per CustomPageItem in the map's iteration order. The host sets the document
 * listener, carousel listener and view model before calling showPages, because each section
 * receives them when it is built. Rendered cards use this view as their action handler, so
 * onAction sends card actions to openAction with the stored view model. release drops those
 * references and the built sections.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.custompage.CardRenderer;
import com.garlevio.android.voicestorm.custompage.CustomPageItem;
import com.garlevio.android.voicestorm.custompage.CustomPageViewModel;
import com.garlevio.android.voicestorm.databinding.CarouselBindingBase;
import com.garlevio.android.voicestorm.databinding.DocumentViewBinding;
import com.garlevio.android.voicestorm.databinding.ItemCustomPageCardsBinding;
import com.garlevio.android.voicestorm.databinding.ShowCardFragmentBinding;
import com.garlevio.dsapi.v1.type.DsApiCustomLink;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;

import io.adaptivecards.objectmodel.BaseActionElement;
import io.adaptivecards.objectmodel.ShowCardAction;
import io.adaptivecards.renderer.RenderedAdaptiveCard;
import io.adaptivecards.renderer.actionhandler.ICardActionHandler;

import java.util.Map;

/**
 * Shows the sections of a custom page (the root of view_custom_page): cards, a carousel of
 * posts, documents and quick links, in the map's order.
 */
public class CustomPageView extends android.widget.FrameLayout implements ICardActionHandler {

    /** How the host lays pages out: cards are rendered this many pixels wide. */
    public static class PageConfig {
        /**
         * Pixel width passed to the card renderer for every card.
         */
        public final int width;

        public PageConfig(int width) {
            this.width = width;
        }
    }

    /**
     * Renders the card into the show-card layout; a card that doesn't parse or render shows the
     * invalid-card message instead.
     */
    public static void showCard(ShowCardFragmentBinding binding, String cardJson, int width, ICardActionHandler handler) {
        // Rendering reports failure in the result instead of throwing, so one bad card only
        // affects its own layout.
        CardRenderer.RenderResult result = CardRenderer.render(binding.getRoot().getContext(), cardJson, width, handler);
        if (result.isSuccessful()) {
            binding.cardContainer.addView(result.view);
            // The title view is used only for the error text, so it is hidden when the card
            // renders.
            binding.cardTitle.setVisibility(GONE);
        } else {
            Log.w("CustomPageView", "Invalid card: " + result.getErrorMessage());
            binding.cardTitle.setText(R.string.invalid_adaptive_card);
            binding.cardTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * A run-script action runs through the view model; a show-card action opens its card on the
     * show-card screen.
     */
    public static void openAction(Context context, BaseActionElement action, CustomPageViewModel viewModel) {
        // Only these two action types lead anywhere; any other action is ignored.
        if (action instanceof CardRenderer.RunScriptAction) {
            viewModel.runScript(((CardRenderer.RunScriptAction) action).getData());
        } else if (action instanceof ShowCardAction) {
            Bundle args = new Bundle();
            args.putString("com.garlevio.android.voicestorm.CardTitle", action.GetTitle());
            // The nested card is serialized to JSON so it can travel as a string argument;
            // ShowCardFragment reads it under the same key.
            args.putString("com.garlevio.android.voicestorm.CardJson", ((ShowCardAction) action).GetCard().Serialize());
            ActivityNavigator.navigate(context, ActivityNavigator.NavigationTarget.ShowCard, args);
        }
    }

    private LinearLayout pageParent;
    private DocumentsView.EventListener documentListener;
    private CarouselView.OnCarouselClickListener carouselClickListener;
    private CustomPageViewModel viewModel;

    public CustomPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once inflation has finished, so showPages and release can be called only after
        // that.
        pageParent = findViewById(R.id.custom_page_parent);
        pageParent.setOrientation(LinearLayout.VERTICAL);
    }

    public void setDocumentListener(DocumentsView.EventListener listener) {
        documentListener = listener;
    }

    public void setCarouselClickListener(CarouselView.OnCarouselClickListener listener) {
        carouselClickListener = listener;
    }

    public void setCustomPageViewModel(CustomPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Replaces what is shown with the sections; null shows nothing. */
    public void showPages(Map<Long, CustomPageItem> pages, PageConfig pageConfig) {
        // Clears the previous sections so a repeated call replaces the page instead of appending
        // to it.
        pageParent.removeAllViews();
        if (pages == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // loadPage's server path builds a LinkedHashMap in the server's order, which this loop
        // keeps.
        for (CustomPageItem item : pages.values()) {
            switch (item.type) {
                case Cards:
                    ItemCustomPageCardsBinding cards = ItemCustomPageCardsBinding.inflate(inflater, pageParent, true);
                    cards.cardContainer.setOrientation(LinearLayout.VERTICAL);
                    for (String card : item.cards) {
                        // Each card gets its own show-card layout in the section's container and
                        // uses this view as its action handler.
                        showCard(ShowCardFragmentBinding.inflate(inflater, cards.cardContainer, true), card, pageConfig.width, this);
                    }
                    break;
                case Carousel:
                    CarouselBindingBase carousel = CarouselBindingBase.inflate(inflater, pageParent, true);
                    carousel.carouselTitle.setText(item.title);
                    // A carousel of one category opens that category's list from "See all" and "Explore".
                    OnClickListener openCategory = v -> CarouselView.openCategory(getContext(), item.categoryId, item.title);
                    // Both links are shown only for a positive category id; with categoryId 0 the
                    // section has no way to open a list.
                    carousel.carouselSeeAll.setVisibility(item.categoryId > 0 ? VISIBLE : GONE);
                    carousel.carouselSeeAll.setOnClickListener(openCategory);
                    carousel.carouselFeaturedCategoryExplore.setVisibility(item.categoryId > 0 ? VISIBLE : GONE);
                    carousel.carouselFeaturedCategoryExplore.setOnClickListener(openCategory);
                    // The listener is handed over now, so setting a new one after showPages does
                    // not reach sections that are already built.
                    carousel.carouselView.setCarouselClickListener(carouselClickListener);
                    carousel.carouselView.setPosts(item.posts);
                    break;
                case Documents:
                    DocumentViewBinding documents = DocumentViewBinding.inflate(inflater, pageParent, true);
                    // As with the carousel, the document listener is captured at build time.
                    documents.documentsView.setEventListener(documentListener);
                    documents.documentsView.setDocuments(item.documents);
                    break;
                case QuickLinks:
                    // Inflating with attachToRoot false returns the QuickLinkView itself, which
                    // the cast needs; the view is then added by hand.
                    QuickLinkView links = (QuickLinkView) inflater.inflate(R.layout.view_quick_link, pageParent, false);
                    pageParent.addView(links);
                    // Each link view carries its DsApiCustomLink in its tag, which the click
                    // reads.
                    links.setLinkClickListener(view -> QuickLinkView.openLink(getContext(), (DsApiCustomLink) view.getTag(), DsApiEnums.CustomLinkTypeEnum.QuickLinks));
                    links.setLinks(item.links);
                    break;
            }
        }
    }

    @Override
    public void onAction(BaseActionElement actionElement, RenderedAdaptiveCard renderedAdaptiveCard) {
        // Uses the view model given by setCustomPageViewModel, so it must be set before a card
        // action is tapped.
        openAction(getContext(), actionElement, viewModel);
    }

    /** Drops the listeners and the view model, which outlive the host's view otherwise. */
    public void release() {
        documentListener = null;
        carouselClickListener = null;
        viewModel = null;
        // Removing the sections also drops the child views that were handed the old listeners.
        pageParent.removeAllViews();
    }
}
