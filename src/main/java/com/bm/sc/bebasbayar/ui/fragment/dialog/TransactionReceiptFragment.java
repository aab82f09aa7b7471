/*
 * Shows a transaction receipt as a dialog. onViewCreated reads the head, body and footer entities
 * and several flags from the fragment arguments. It then calls bindHeader, setupRecycler and
 * bindFooter to fill the views, and showPointCelebration reveals point banners after a delay. The
 * setupDefaultBundle overloads build those arguments on the caller side, so their keys must match
 * the ones read in onViewCreated. The print, share and home buttons go through onClick; sharing
 * may first request permissions and then resume in onRequestPermissionsResult. fromType decides
 * whether a short success animation plays before the receipt appears, and where closing navigates.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ReportBodyEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportFooterEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportHeadEntity;
import com.bm.sc.bebasbayar.adapter.list.ReportTransactionAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.PrintingActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment registers itself as the adapter's invoker, but adapterResult ignores row callbacks,
 * so the detail rows are display only.
 */
@SuppressWarnings({"unused", "Convert2Lambda"})
public class TransactionReceiptFragment extends BaseDialogFragment implements AdapterInvoker<ReportBodyEntity> {
	public static final boolean FROM_ASAP = true;

	// The FROM_* values are stored under "from:tag". They are compared in onViewCreated,
	// onCloseClicked and showPointCelebration to pick the animation, the close target and whether
	// banners show.
	public static final int FROM_UBP = 1;
	public static final int FROM_REPORT = 2;
	public static final int FROM_QRTCICO = 3;
	public static final int FROM_PENDING_TRANSACTION = 4;
	public static final int SHARE_WHATSAPP = 11;
	public static final int SHARE_GMAIL = 12;
	public static final int SHARE_TELEGRAM = 13;
	public static final int SHARE_FILE_EXPLORER = 14;
	public static final int SHARE_FILE_WITH_OTHER = 15;


	// Defaults to empty. onClick puts "0" into the file name in its place, and onViewCreated
	// overwrites it from "reff:id:tag" when arguments exist.
	public String referenceId = "";
	// Receipt text from "struk:tag", defaulting to "N/A". openPrintOrEdit hands it to the printing
	// screen or to the edit dialog.
	public String strukTag = "";
	public boolean fromUbp;
	public boolean fromPendingTransaction;
	public View rootView;
	public View detailView;
	public TextView totalText;
	public ImageView progressImage;
	public AnimationDrawable progressAnimation;
	public ConfigSession configSession;
	public ReportHeadEntity head;
	// Raw list taken from "REPORT:BODY". copyBodies casts every element to ReportBodyEntity, so
	// any other element type fails there.
	public ArrayList body;
	public ReportFooterEntity footer;
	public ReportTransactionAdapter transactionAdapter;
	public RecyclerView detailRecyclerView;
	public String fileName;
	public RequestManager requestManager;
	// Assigned by the long setupDefaultBundle overload and twice in onViewCreated. The last read
	// there has no default, so a missing key leaves 0, which takes the default branches.
	public int fromType;
	public ConstraintLayout shareLayout;
	// Read from "poin". Any value above zero shows the point label in onViewCreated.
	public double poin;
	public Boolean usePoin;
	public ConstraintLayout poinLayout;
	public ConstraintLayout dapatPoinLayout;
	public ConstraintLayout berhematPoinLayout;
	public KonfettiView poinCheersView;
	public KonfettiView voucherCheersView;

	public TransactionReceiptFragment() {
	}

	public static void onInfoResult(int kode, Boolean status) {
	}

	// Builds a new list of copy-constructed entities. buildDetailList can then change the
	// Terbilang value and remove rows without touching the list held in the arguments.
	private static List copyBodies(List body) {
		List items = new ArrayList<>(body.size());
		for (Object objectBody : body) {
			ReportBodyEntity reportBody = ((ReportBodyEntity) objectBody);
			items.add(new ReportBodyEntity(reportBody));
		}
		return items;
	}

	// Compares keys with case ignored, so "terbilang" and "TERBILANG" both match "Terbilang".
	public static boolean matchesKey(String keyword, ReportBodyEntity entity) {
		return entity.getKey().equalsIgnoreCase(keyword);
	}

	// Called only from onRequestPermissionsResult for request code 444, 500 ms after the
	// permission is granted.
	private void saveScreenshot() {
		Imagery.screenShot(shareLayout, fileName);

	}

	// Called only from onRequestPermissionsResult for request code 445, once the first requested
	// permission is granted.
	private void shareScreenshot() {
		Imagery.shareImageCache(shareLayout, fileName);
	}


	private void hideDapatPoin(View view) {
		dapatPoinLayout.setVisibility(View.GONE);
	}

	private void hideBerhematPoin(View view) {
		berhematPoinLayout.setVisibility(View.GONE);
	}

	// The UBP, QRTCICO and pending flows leave the receipt by reloading the host when it already
	// is BottomNavigationActivity, or by purging back to it otherwise. A detached fragment, and
	// every other flow such as report, only dismisses the dialog.
	private void onCloseClicked(View view) {

		switch (fromType) {
			case FROM_UBP:
			case FROM_QRTCICO:
			case FROM_PENDING_TRANSACTION:
				if (getActivity() != null && isAdded()) {
					if (requireActivity() instanceof BottomNavigationActivity) {
						Affinity.reload(requireActivity());
					} else {
						Affinity.purge(requireActivity(), BottomNavigationActivity.class);
					}
				} else {
					dismiss();
				}
				break;
			default:
				dismiss();
		}
	}

	// Flips the layout between VISIBLE and GONE and sets the arrow to match: down when hidden, up
	// when shown. Any visibility other than VISIBLE, including INVISIBLE, counts as hidden.
	public static void toggleVisibility(View layout, ImageView imageView, View item) {
		if (layout.getVisibility() == View.VISIBLE) {
			layout.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);

		} else {
			layout.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);

		}
	}

	// Adds the point rows and moves the "Terbilang" row to the end of the list
	public final void buildDetailList() {
		// Works on copies so the adapter gets its own row objects.
		List items = copyBodies(body);

		ReportBodyEntity terbilang = null;

		if (footer.isEnableTerbilang()) {
			// The copy has the same order as items at this point, so an index found in it also
			// removes the right row from items.
			List copy = new ArrayList(items);

			// The pair gives whether a match exists and the index of the last match, so with
			// duplicate Terbilang rows only the last one is moved.
			Pair<Boolean, Integer> pair = Var.<ReportBodyEntity>getLastIndexFiltered(copy, it -> matchesKey("Terbilang", it));

			if (pair.first) {
				terbilang = (ReportBodyEntity) copy.get(pair.second.intValue());
				terbilang.setValue(footer.getTerbilang());
				// Taken out here so it can be appended after the point rows, keeping it as the
				// final row.
				items.remove(pair.second.intValue());
			}
		}

		// Point rows are added only when both the used-point amount and the total after points are
		// non-empty strings.
		if (!head.getUsePoint().isEmpty() &&
				!head.getTotalWithPoint().isEmpty()) {
			ReportBodyEntity poinDigunakan = new ReportBodyEntity();
			poinDigunakan.setKey("SpeedCash Poin Digunakan");
			poinDigunakan.setKeyColor("blue");
			poinDigunakan.setKeyType("normal");
			poinDigunakan.setValueColor("blue");
			poinDigunakan.setValueType("normal");
			poinDigunakan.setSeparator(false);
			poinDigunakan.setValue(head.getUsePoint());
			items.add(poinDigunakan);

			ReportBodyEntity totalBayar = new ReportBodyEntity();
			totalBayar.setKey("Total Bayar");
			totalBayar.setKeyColor("black");
			totalBayar.setKeyType("bold");
			totalBayar.setValueColor("black");
			totalBayar.setValueType("bold");
			totalBayar.setSeparator(true);
			// A total of exactly "Rp 0", compared ignoring case, is shown as "Gratis" instead of a
			// zero amount. For example, "Rp 0" gives "Gratis" and "Rp 5.000" is kept as is.
			if(head.getTotalWithPoint().equalsIgnoreCase("Rp 0")){
				totalBayar.setValue("Gratis");
			}
			else{
				totalBayar.setValue(head.getTotalWithPoint());
			}
			// When the Terbilang row will follow, the total row drops its separator, so the
			// Terbilang row closes the block.
			if (footer.isEnableTerbilang() && terbilang != null) {
				totalBayar.setSeparator(false);
			}
			items.add(totalBayar);

			// Overwrites the total that bindHeader set. This needs totalText, which bindHeader
			// assigns, so bindHeader must run before setupRecycler.
			totalText.setText(head.getTotalWithPoint().equalsIgnoreCase("Rp 0") ? "Gratis" : head.getTotalWithPoint());
		}

		if (footer.isEnableTerbilang() && terbilang != null) {
			items.add(terbilang);
		}
		transactionAdapter.updateList(items);
	}

	// Looks up the header views, stores totalText for later use by buildDetailList, and fills the
	// product logo, total, status, product name, token group and logos from head.
	public final void bindHeader() {
		ImageView logoUbp = rootView.findViewById(R.id.logo_ubp);
		ImageView firstLogo = rootView.findViewById(R.id.first_logo);
		totalText = rootView.findViewById(R.id.tv_total);
		TextView labelState = rootView.findViewById(R.id.tv_label_state);
		TextView productInfo = rootView.findViewById(R.id.tv_product_info);


		if (getActivity() != null && isAdded()) {
			// Glide loads the product image asynchronously into the logo. A failed load leaves the
			// logo unchanged.
			Glide.with(getActivity()).asBitmap().load(head.getProductImage())
					.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(@NotNull Bitmap bitmap, Transition<? super Bitmap> transition) {
							logoUbp.setImageBitmap(bitmap);
						}

						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
						}
					});
		}
		// An empty image URL hides the logo, although the load above is still started.
		if (head.getProductImage().equals("")) {
			logoUbp.setVisibility(View.GONE);
		}

		totalText.setText(head.getTotal());

		// The literal string "null" is treated like an empty total and hides the text.
		if (head.getTotal().equals("") || head.getTotal().equals("null")) {
			totalText.setVisibility(View.GONE);
		}

		labelState.setText(Var.toString(head.getStatus(), ""));
		productInfo.setText(head.getProductName());
		if (head.getProductName().equals("") || head.getProductName().equals("null")) {
			productInfo.setVisibility(View.GONE);
		}
		// For the prepaid electricity case, the token is shown, and tapping its group copies the
		// token through copyToken.
		if (head.isPlnPra()) {
			View group = rootView.findViewById(R.id.group_pln_pra);
			group.setVisibility(View.VISIBLE);

			TextView token = rootView.findViewById(R.id.tv_pln_pra_token);
			token.setText(head.getPlnToken());

			group.setOnClickListener(this::copyToken);
		}

		// In two-logo mode the single logo is hidden, and the second logo is loaded into the left
		// view. The load is sized to the first logo's current width and height, with ic_sc as both
		// placeholder and error image.
		if (!head.isLogoSingle()) {
			firstLogo.setVisibility(View.GONE);

			View group = rootView.findViewById(R.id.group_rl_logo);
			ImageView leftLogo = rootView.findViewById(R.id.left_logo);
			ImageView rightLogo = rootView.findViewById(R.id.right_logo);

			requestManager.load(head.getSecondLogo()).apply(new RequestOptions()
					.placeholder(R.drawable.ic_sc)
					.override(firstLogo.getWidth(), firstLogo.getHeight())
					.error(R.drawable.ic_sc).diskCacheStrategy(DiskCacheStrategy.ALL))
					.into(leftLogo);

			group.setVisibility(View.VISIBLE);
		}
	}

	// Creates the vertical list and its adapter, then chooses between the raw body and the rebuilt
	// list from buildDetailList.
	public final void setupRecycler() {
		detailRecyclerView = rootView.findViewById(R.id.rv_detail_struct);
		detailRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
		transactionAdapter = new ReportTransactionAdapter(this);
		detailRecyclerView.setAdapter(transactionAdapter);

		// Without point data the body is shown unchanged.
		if (head.getUsePoint().isEmpty() &&
				head.getTotalWithPoint().isEmpty()) {
			transactionAdapter.updateList(body);
		} else {
			// With point data, the rows are rebuilt only when the session enables the point view.
			// A detached fragment skips the session check and goes straight to buildDetailList.
			if (getActivity() != null && isAdded() && !new AppSession(getContext()).isEnableViewPoinTransaction()) {
				transactionAdapter.updateList(body);
			} else {
				buildDetailList();
			}
		}
	}

	// The footer text shows only when a footer exists and its enabled flag reads as true; a null
	// flag counts as false. In every other case the text is hidden.
	public final void bindFooter() {
		TextView footerText = rootView.findViewById(R.id.tv_footer);

		if (footer != null) {
			if (Var.toBoolean(footer.isEnabled(), false)) {
				footerText.setText(footer.getValue());
				footerText.setVisibility(View.VISIBLE);
			} else {
				footerText.setVisibility(View.GONE);
			}
		} else {
			footerText.setVisibility(View.GONE);
		}

	}


	// Same toggle as toggleVisibility, but it always acts on detailView.
	public final void toggleDetail(ImageView imageView, View item) {
		if (detailView.getVisibility() == View.VISIBLE) {
			detailView.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
		} else {
			detailView.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
		}
	}

	// After a 2000 ms delay, and never in the report flow, shows the earned-point banner when the
	// cashback point is neither empty nor "0". It shows the saved-point banner when the used-point
	// value is neither empty nor "0", and each banner fires its own confetti burst.
	public final void showPointCelebration() {
		if (getActivity() != null && isAdded()) {
			// The delayed task does not check again whether the fragment is still attached when it
			// runs.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (fromType != FROM_REPORT) {
						if (!head.getCashbackPoint().isEmpty() && !head.getCashbackPoint().equals("0")) {
							TextView textView = rootView.findViewById(R.id.tv_sc_poin_anda_value);
							textView.setText(head.getCashbackPoint());
							dapatPoinLayout.setVisibility(View.VISIBLE);
							// About 50 particles per second for one second, emitted across the top
							// edge (relative x from 0 to 1 at y 0), each living 2000 ms.
							Party party = new PartyFactory(new Emitter(1, TimeUnit.SECONDS).perSecond(50))
									.angle(270)
									.spread(90)
									.setSpeedBetween(1f, 5f)
									.timeToLive(2000L)
									.position(0.0, 0.0, 1.0, 0.0)
									.build();
							poinCheersView.start(party);
						}
						if (!head.getUsePoint().isEmpty() && !head.getUsePoint().equals("0")) {
							TextView textView = rootView.findViewById(R.id.tv_berhemat_poin);
							// Minus signs are stripped, so a used-point value of "-500" is shown
							// as "500".
							textView.setText(head.getUsePoint().replace("-", ""));
							berhematPoinLayout.setVisibility(View.VISIBLE);
							Party party = new PartyFactory(new Emitter(1, TimeUnit.SECONDS).perSecond(50))
									.angle(270)
									.spread(90)
									.setSpeedBetween(1f, 5f)
									.timeToLive(2000L)
									.position(0.0, 0.0, 1.0, 0.0)

									.build();
							voucherCheersView.start(party);
						}
					}
				}
			}, 2000);
		}
	}

	// Shows the progress image and plays its frame animation once, through setOneShot(true).
	public final void startProgressAnimation() {
		progressImage.setVisibility(View.VISIBLE);
		progressAnimation.start();
		progressAnimation.setOneShot(true);
	}

	public final void copyToken(View view) {
		Affinity.copy(getBaseActivity(), head.getPlnToken(), "Kode Token Tersalin");
	}

	// When isWithoutEdit is true, the receipt text is printed as is, with the bundle flag false.
	// Otherwise the edit dialog opens, and its saved text goes to printReceipt, which sets the
	// flag true.
	public final void openPrintOrEdit(String productCode, Boolean isWithoutEdit) {
		if (isWithoutEdit) {
			Affinity.launch(getActivity(), PrintingActivity.class, PrintingActivity.getBundle(strukTag, productCode, false));
		} else {
			EditStrukFragment fragment = EditStrukFragment.newInstance();
			fragment.setInitView(strukTag);
			fragment.setOnSaveListener(t -> TransactionReceiptFragment.this.printReceipt(productCode, t));
			fragment.show(getFragmentManager(), "edit_struk");
		}
	}

	// Shares the image only when a Uri was produced. The code argument is ignored.
	public final void shareImage(int kode, Uri uri) {
		if (uri != null) {
			Affinity.shareImageByOtherApp(getActivity(), uri);
		}
	}

	public final void printReceipt(String productCode, String struk) {
		Affinity.launch(getActivity(), PrintingActivity.class, PrintingActivity.getBundle(struk, productCode, true));
	}

	@Override
	public void adapterResult(BaseAdapter adapter, ReportBodyEntity item, int pos) {
	}

	@Override
	public String getFragmentName() {
		return getClass().getSimpleName();
	}

	@Override
	public Activity getInvokerActivity() {
		return getBaseActivity();
	}

	// Builds a new file name on every click: app name, "-Struk-", the reference (or "0" when
	// empty), and a yyyyMMdd_HHmmss timestamp, for example "<app>-Struk-0-<timestamp>".
	@Override
	public void onClick(View view) {

		String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		fileName = getString(R.string.app_name)
				+ "-Struk-" + (referenceId.isEmpty() ? "0" : referenceId) + "-" + date;
		String productCode = Var.toString(requireArguments().getString("includes:productcode:tag", ""), "");

		// The option dialog returns a Boolean that openPrintOrEdit uses to choose between printing
		// directly and editing first.
		if (view.getId() == R.id.btn_print) {
			OpsiEditStrukFragment fragment = OpsiEditStrukFragment.newInstance();
			fragment.setInitView();
			fragment.setOnSaveListener(t -> {
				openPrintOrEdit(productCode, t);
			});
			fragment.show(getFragmentManager(), "edit_struk");
		} else if (view.getId() == R.id.btn_share) {


			// Expands the details and paints the share area white before capture, so the shared
			// image includes the detail rows on a solid background.
			detailView.setVisibility(View.VISIBLE);

			shareLayout.setBackgroundColor(Color.WHITE);

			// On API 33 and above, the READ_MEDIA_IMAGES permission decides the path. Without it,
			// the permissions are requested with code 445, and sharing resumes in
			// onRequestPermissionsResult.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
					String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
					requestPermissions(permissions, 445);
				} else {
					// Waits 1000 ms after expanding the details before capturing the share area.
					new Handler().postDelayed(new Runnable() {
						// Reachable only through the lambda below, which the capture helper calls
						// with a code and the image Uri.
						public final void onImageReady(int kode, Uri uri) {
							if (uri != null) {
								Affinity.shareImageByOtherApp(getActivity(), uri);
							}
						}

						@Override
						public void run() {
							Imagery.shareImageCacheUri(shareLayout, fileName,
									(kode, uri) -> onImageReady(kode, uri));
						}
					}, 1000L);
				}
			} else {
				// Below API 33, permissions are requested only when both the read and the write
				// storage permissions are missing. Otherwise sharing starts right away.
				if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
						!Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
					requestPermissions(permissions, 445);
				} else {

					Imagery.shareImageCacheUri(shareLayout, fileName, (kode, uri) -> shareImage(kode, uri));
				}
			}

		} else if (view.getId() == R.id.btn_home) {
			// Home reloads the host when it is exactly BottomNavigationActivity. Otherwise,
			// including when the fragment is detached, it purges back to that activity with
			// "FromReservation" set to "0".
			if (getActivity() != null && isAdded()) {
				if (requireActivity().getClass().equals(BottomNavigationActivity.class)) {
					Affinity.reload(getActivity());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("FromReservation", "0");
					Affinity.purge(getActivity(), BottomNavigationActivity.class, bundle);
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("FromReservation", "0");
				Affinity.purge(getActivity(), BottomNavigationActivity.class, bundle);
			}

		} else {
			// Every other view id falls through to the base dialog's click handling.
			super.onClick(view);
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	// Only the first grant result is checked. Both request codes reset the share area to white and
	// wait 500 ms before capturing.
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		shareLayout.setBackgroundColor(Color.WHITE);
		if (requestCode == 444) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				new Handler().postDelayed(this::saveScreenshot, 500);
			}
		}

		if (requestCode == 445) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				new Handler().postDelayed(this::shareScreenshot, 500);
			}
		}


	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rootView = view;

		requestManager = Glide.with(getBaseActivity());

		title = "struk";
		progressImage = view.findViewById(R.id.iv_progress_sukses);
		view.findViewById(R.id.acib_close).setVisibility(View.GONE);
		view.findViewById(R.id.toolbar_title).setVisibility(View.GONE);
		view.findViewById(R.id.scrollview_struk).setVisibility(View.GONE);
		// The progress image's drawable must be an AnimationDrawable, or this cast fails.
		progressAnimation = (AnimationDrawable) progressImage.getDrawable();

		poinLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayoutPoin);
		dapatPoinLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayoutDapatPoin);
		dapatPoinLayout.setVisibility(View.GONE);
		berhematPoinLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayoutBerhematPoin);
		berhematPoinLayout.setVisibility(View.GONE);
		poinLayout.setVisibility(View.GONE);
		poinCheersView = (KonfettiView) view.findViewById(R.id.poin_cheers);
		voucherCheersView = (KonfettiView) view.findViewById(R.id.poin_cheers_voucher);

		view.findViewById(R.id.iv_close).setOnClickListener(it -> hideDapatPoin(it));
		view.findViewById(R.id.iv_close_berhemat_poin).setOnClickListener(it -> hideBerhematPoin(it));
		// requireArguments throws when no arguments were set, so the later getArguments calls
		// assume arguments exist.
		strukTag = requireArguments().getString("struk:tag", "N/A");
		requireArguments().getString("discount:info:tag", "");
		if (getArguments() != null) {
			referenceId = getArguments().getString("reff:id:tag", referenceId);
		}

		getToolbarLayout().setVisibility(View.GONE);
		fromType = getArguments().getInt("from:tag", FROM_UBP);
		poin = getArguments().getDouble("poin", 0.0);
		usePoin = getArguments().getBoolean("payment:use:poin", false);
		if (poin > 0) {
			poinLayout.setVisibility(View.VISIBLE);
			TextView labelFreePoin = view.findViewById(R.id.label_free_poin);
			// The money-formatted value has "Rp" removed and is placed between "Kamu dapat" and
			// the point label.
			labelFreePoin.setText("Kamu dapat" + Locales.moneyNoFraction(String.valueOf(poin)).replace("Rp", "") + " SpeedCash Poin");
		} else {
			poinLayout.setVisibility(View.GONE);
		}


		String invoiceType = fromType == FROM_QRTCICO ? "qris" : "struk";
		configSession = new ConfigSession(getActivity());
		String invoiceLink = configSession.retrieveMap("prop:conf:url", "invoice");

		String strukUrl = String.format("%s/invoice/" + invoiceType + "/%s?lite=true", invoiceLink, referenceId);
		head = (ReportHeadEntity) getArguments().getParcelable("REPORT:HEAD");
		body = getArguments().getParcelableArrayList("REPORT:BODY");
		footer = (ReportFooterEntity) getArguments().getParcelable("REPORT:FOOTER");
		// Reads "from:tag" again with no default, replacing the earlier value that defaulted to
		// FROM_UBP.
		fromType = getArguments().getInt("from:tag");

		// With a missing head or body, the dialog dismisses and shows an info message, but the
		// rest of the method still runs.
		if (head == null || body == null) {
			dismiss();
			Affinity.info(getActivity(), 2, "Sorry", "Report Transaction Not Found", (code, status) -> onInfoResult(code, status));
		} else {
			// This order matters: bindHeader sets totalText, which buildDetailList may use inside
			// setupRecycler.
			bindHeader();
			setupRecycler();
			bindFooter();
			showPointCelebration();
		}

		view.findViewById(R.id.acib_close).setOnClickListener(this::onCloseClicked);


		shareLayout = (ConstraintLayout) view.findViewById(R.id.layout_constraint_share);
		view.findViewById(R.id.btn_print).setOnClickListener(this);
		view.findViewById(R.id.btn_share).setOnClickListener(this);
		detailView = view.findViewById(R.id.detail_transaction);
		ImageView detailArrow = view.findViewById(R.id.arrow_up_first);
		View detailLabel = view.findViewById(R.id.tv_rincian_label);
        // The arrow and the label share one listener, so tapping either toggles the details.
        View.OnClickListener detailClicked = s -> {
            toggleDetail(detailArrow, s);
        };
		detailLabel.setOnClickListener(detailClicked);
		detailArrow.setOnClickListener(detailClicked);


		View hideLayout = view.findViewById(R.id.layout_constraint_hide_state);
		ImageView imageHide = view.findViewById(R.id.arrow_up_second);
		View labelHide = view.findViewById(R.id.tv_aktifitas_label);
        View.OnClickListener hideClicked = s -> {
            toggleVisibility(hideLayout, imageHide, s);
        };
		labelHide.setOnClickListener(hideClicked);
		imageHide.setOnClickListener(hideClicked);

		progressImage.setVisibility(View.GONE);
		view.findViewById(R.id.acib_close).setVisibility(View.GONE);
		view.findViewById(R.id.toolbar_title).setVisibility(View.GONE);
		view.findViewById(R.id.scrollview_struk).setVisibility(View.GONE);


		// UBP and QRTCICO play the success animation and reveal the receipt after 1500 ms. Every
		// other flow reveals it immediately.
		switch (fromType) {
			case FROM_UBP:
			case FROM_QRTCICO:
				if (getActivity() != null && isAdded()) {
					requireActivity().runOnUiThread(this::startProgressAnimation);
				}

				if (getActivity() != null && isAdded()) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressImage.setVisibility(View.GONE);
							view.findViewById(R.id.acib_close).setVisibility(View.VISIBLE);
							view.findViewById(R.id.toolbar_title).setVisibility(View.VISIBLE);
							view.findViewById(R.id.scrollview_struk).setVisibility(View.VISIBLE);
						}
					}, 1500);
				}

				break;
			default:
				progressImage.setVisibility(View.GONE);
				view.findViewById(R.id.acib_close).setVisibility(View.VISIBLE);
				view.findViewById(R.id.toolbar_title).setVisibility(View.VISIBLE);
				view.findViewById(R.id.scrollview_struk).setVisibility(View.VISIBLE);
		}
	}

	@NonNull
	@Override
	public Bundle setupDefaultBundle(Object... args) {
		Bundle bundle = new Bundle();
		if (args.length > 0 && args[0] instanceof String) {
			bundle.putString("title:tag", args[0].toString());
		}
		if (args.length > 1 && args[1] instanceof String) {
			bundle.putString("reff:id:tag", args[1].toString());
		}
		if (args.length > 2 && args[2] instanceof String) {
			bundle.putString("struk:tag", args[2].toString());
		}
		if (args.length > 3 && args[3] instanceof String) {
			bundle.putString("discount:info:tag", args[3].toString());
		}
		if (args.length > 4 && args[4] instanceof Integer) {
			int from = Var.toInt(args[4], 0);

			bundle.putInt("from:tag", from);

			if (from == FROM_UBP) {
				fromUbp = true;
			} else if (from == FROM_REPORT) {
				fromUbp = false;
			} else if (from == FROM_PENDING_TRANSACTION) {
				fromPendingTransaction = true;
			}
		}
		if (args.length > 5 && args[5] instanceof String) {
			bundle.putString("billinfo:idpel:tag", args[5].toString());
		}
		if (args.length > 6 && args[6] instanceof String) {
			bundle.putString("billinfo:additional:tag", args[6].toString());
		}
		if (args.length > 7 && args[7] instanceof String) {
			bundle.putString("includes:productcode:tag", args[7].toString());
		}
		if (args.length > 8 && args[8] instanceof Boolean) {
			bundle.putBoolean("ispulsa:tag", Var.toBoolean(args[8], false));
		}
		return bundle;
	}

	// Same slots as the other overload, plus the point amount at index 9 and the use-point flag at
	// index 10. It also records fromType on this instance and stores the head, body and footer
	// parcelables.
	public Bundle setupDefaultBundle(ReportHeadEntity head, ArrayList<ReportBodyEntity> body, ReportFooterEntity footer, Object... args) {
		Bundle bundle = new Bundle();
		if (args.length > 0 && args[0] instanceof String) {
			bundle.putString("title:tag", args[0].toString());
		}
		if (args.length > 1 && args[1] instanceof String) {
			bundle.putString("reff:id:tag", args[1].toString());
		}
		if (args.length > 2 && args[2] instanceof String) {
			bundle.putString("struk:tag", args[2].toString());
		}
		if (args.length > 3 && args[3] instanceof String) {
			bundle.putString("discount:info:tag", args[3].toString());
		}
		if (args.length > 4 && args[4] instanceof Integer) {
			int from = Var.toInt(args[4], 0);

			bundle.putInt("from:tag", from);

			fromType = from;
			if (from == FROM_UBP) {
				fromUbp = true;
			} else if (from == FROM_REPORT) {
				fromUbp = false;
			} else if (from == FROM_PENDING_TRANSACTION) {
				fromPendingTransaction = true;
			}
		}
		if (args.length > 5 && args[5] instanceof String) {
			bundle.putString("billinfo:idpel:tag", args[5].toString());
		}
		if (args.length > 6 && args[6] instanceof String) {
			bundle.putString("billinfo:additional:tag", args[6].toString());
		}
		if (args.length > 7 && args[7] instanceof String) {
			bundle.putString("includes:productcode:tag", args[7].toString());
		}
		if (args.length > 8 && args[8] instanceof Boolean) {
			bundle.putBoolean("ispulsa:tag", Var.toBoolean(args[8], false));
		}
		if (args.length > 9 && args[9] instanceof Double) {
			bundle.putDouble("poin", Var.toDouble(args[9], 0.0));
		}
		if (args.length > 10 && args[10] instanceof Boolean) {
			bundle.putBoolean("payment:use:poin", Var.toBoolean(args[10], false));
		}
		// These keys match the ones onViewCreated reads; a missing head or body there leads to
		// dismissal.
		bundle.putParcelable("REPORT:HEAD", head);
		bundle.putParcelable("REPORT:FOOTER", footer);
		bundle.putParcelableArrayList("REPORT:BODY", body);
		return bundle;
	}

	@Override
	public int getLayoutResource() {
		// onViewCreated expects this layout to provide every view id it looks up.
		return R.layout.fragment_transaction_receipt_1;
	}

}
