/*
 * Shows one deal passed in the launching Intent under EXTRA_DEAL. onCreate fills the option count,
 * price, currency, description, discount title and images from it, and throws when it is missing.
 * The stored deal is read again by buyNow, which opens its getDisplayName value in
 * WebViewActivity, and by the share item, which shares that same value as plain text.
 */
package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.cocosw.bottomsheet.BottomSheetHelper;
import com.squareup.picasso.Picasso;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.model.CourseDetailsParcelable;
import com.ixrivik.app.data.model.CourseListingParcelable;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import java.util.Locale;

public class DealDetailsActivity extends ContextWrappingActivity {

    @Bind(R.id.activity_deal_details_toolbar)
    Toolbar mToolbar;

    @Bind(R.id.activity_deal_details_number_options_text_view)
    TextView mNoOptionsTextView;

    @Bind(R.id.activity_deal_details_price_text_view)
    TextView mPriceTextView;

    @Bind(R.id.activity_deal_details_currency_text_view)
    TextView mCurrencyTextView;

    @Bind(R.id.activity_deal_details_text_view)
    TextView mDescriptionTextView;

    @Bind(R.id.activity_deal_details_title_text_view)
    TextView mDescriptionTitleTextView;

    @Bind(R.id.activity_deal_details_background_image_view)
    ImageView mImageView;

    @Bind(R.id.activity_deal_details_provider_image_view)
    ImageView mProviderImageView;

    /**
     * Set only in onCreate; buyNow and the share item rely on onCreate having thrown when no deal
     * was given.
     */
    private CourseListingParcelable deal;

    @Inject
    Picasso picasso;
    @Inject
    AnalyticsTracker analytics;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deal_details);
        ButterKnife.bind(this);
        SupremeApp.from(this).getAppComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("EXTRA_DEAL")) {
            deal = bundle.getParcelable("EXTRA_DEAL");
            assert deal != null;

            // A null or zero count falls back to the plain label; a count of 3 picks the plural
            // form for three and fills in 3.
            final Integer packages = deal.getNumHoles();
            if (packages != null && packages != 0) {
                mNoOptionsTextView.setText(getResources().getQuantityString(R.plurals.deal_number_of_options_from, packages, packages));
            } else {
                mNoOptionsTextView.setText(R.string.deal_options_from);
            }

            // Two decimals in the device locale, so 12.5 shows as 12.50, or as 12,50 where a comma
            // is the decimal mark.
            mPriceTextView.setText(String.format(Locale.getDefault(), "%.2f", deal.getPrice()));
            mCurrencyTextView.setText(AppUtils.currencySymbol(deal.getCity()));

            // The value is rendered as HTML; when it is empty the text view keeps its layout text.
            if (!TextUtils.isEmpty(deal.getWebsite())) {
                mDescriptionTextView.setText(Html.fromHtml(deal.getWebsite()));
            }

            // Any discount from 0 to just under 1 percent floors to 0 and shows the no-savings
            // text; 15.6 shows as 16 through Math.round.
            if (Math.floor(deal.getDiscountPercent()) == 0) {
                mDescriptionTitleTextView.setText(R.string.deal_details_no_savings);
            } else {
                mDescriptionTitleTextView.setText(getString(R.string.deal_percentage, Math.round(deal.getDiscountPercent())));
            }

            // The background falls back to the course placeholder drawable; the provider logo
            // loads only when a course is attached.
            AppUtils.loadImage(deal.getAddress(), mImageView, R.drawable.image_course, picasso);
            CourseDetailsParcelable course = deal.getCourse();
            if (course != null) {
                AppUtils.loadImage(course.getLogoUrl(), mProviderImageView, picasso);
            }
            if (deal.getPhone() != null) {
                setTitle(deal.getPhone());
            }

            mToolbar.setTitleTextAppearance(this, R.style.Home_ToolBar);
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // Screen views are tracked only on first creation, not when the activity is recreated;
            // the English locale keeps the formatted id in a fixed form.
            if (savedInstanceState == null) {
                analytics.trackScreen("Deal_Detail");
                analytics.trackScreen(String.format(Locale.ENGLISH, "Deal_Detail:%d", deal.getId()));
            }
        } else {
            throw new IllegalArgumentException("Deal object not provided!");
        }
    }

    @OnClick(R.id.activity_deal_details_buy_button)
    void buyNow() {
        final Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_url", deal.getDisplayName());
        startActivity(intent);
    }

    /**
     * Home acts as back and the share item builds a new sheet on each tap; any other item goes to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_deal_details_share_item:
                createShareSheet(deal.getDisplayName()).build().show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private BottomSheet.Builder createShareSheet(final String text) {

        final Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);

        return BottomSheetHelper.shareAction(this, share);
    }

    /**
     * Inflates the menu that holds the share item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_deal_details, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
