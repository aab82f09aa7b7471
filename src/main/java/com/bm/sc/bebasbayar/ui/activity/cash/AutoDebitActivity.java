/*
 * Lets the user pick a product to start a new automatic-payment schedule, or review existing
 * schedule runs within a date range. A product tree is read from the data session in onCreate. It
 * feeds both the three-level selection grid built in initProductList and the form factories built
 * before AutoDebitAddActivity is launched. The tag on addChangeView records which list was shown
 * last, and toggleMode flips it. initEventList sends a GET request for the chosen range and fills
 * the event list, showing a balance warning when the schedules add up to more than the stored
 * balance; taps on events are routed by their call-to-action code.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.GridSpacingItemDecoration;
import com.bm.sc.bebasbayar.adapter.entity.AutoDebitEvent;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.AutoDebitAdapter;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAutoDebitAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AutoDebitFormFactory;
import com.bm.sc.bebasbayar.helper.AutoDebitHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.AutoDebitMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.AutoDebitDetailFragment;
import com.bm.sc.bebasbayar.ui.widget.DCStepper;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoDebitActivity extends BaseActivity implements AdapterInvoker, DatePickerDialog.OnDateSetListener, AutoDebitAdapter.Callback {

	/**
	 * Tag value that isCreateMode compares against; while addChangeView carries it, the next
	 * toggleMode call shows the product grid.
	 */
	public final String mode = "create";

	public SelectionAdapter productAdapter;
	public AutoDebitAdapter autoDebitAdapter;

	public View addChangeView;
	public View infoLine;

	public ImageButton searchButton;
	public TextView startDateView;
	public TextView endDateView;

	/**
	 * Maps each positive category id to the segment key it sits under in productMap, so an event
	 * that only knows its category id can be traced back to its segment when it is edited.
	 */
	public SparseArray<String> categorySegments;

	public DCStepper stepper;

	public RecyclerView productListView;
	public RecyclerView autoDebitListView;

	public DatePickerDialog startDatePicker;
	public DatePickerDialog endDatePicker;
	/**
	 * Nested maps: segment key to category id to category details, whose list_produk entry maps
	 * product id to product details. Filled in onCreate and later changed in place by
	 * initProductList.
	 */
	public HashMap productMap;

	@Override
	public String getClassSimpleName() {
		return "autodebit";
	}

	@Override
	public Activity getInvokerActivity() {
		return this;
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_auto_debit;
	}

	@Override
	public String getWikiNameSpace() {
		return "panduan_transaksi:calendar:bayar_otomatis";
	}

	@Override
	public boolean isEligibleForFavorit() {
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes are started from this screen: 27769 when a new schedule is started
		// from the product grid, 28869 when an existing one is edited. For these codes, any result
		// other than RESULT_OK is dropped without reaching the superclass.
		if(requestCode == 27769 || requestCode == 28869) {
			if (resultCode == RESULT_OK) {
				String from = data.getStringExtra("from");
				// A missing from extra throws here rather than failing later inside equals.
				Objects.requireNonNull(from);
				if (from.equals("edit")) {
					String prodid = data.getStringExtra("AUTODEBIT");
					// The returned timestamp is reformatted to the display pattern and written to
					// both range ends, so the reloaded list is requested for that one day on both
					// sides.
					startDateView.setText(DateTime.parse(prodid, "yyyy-MM-dd HH:mm:ss", "dd-MMMM-yyyy"));
					endDateView.setText(DateTime.parse(prodid, "yyyy-MM-dd HH:mm:ss", "dd-MMMM-yyyy"));
					productListView.setVisibility(View.GONE);
					autoDebitListView.setVisibility(View.VISIBLE);
					infoLine.setVisibility(View.GONE);
					stepper.setVisibility(View.GONE);
					WidgetHelper.setProductIdTag(addChangeView, "create", "");
					this.initEventList();
				} else if (from.equals("delete")){
					// A missing or unparsable id becomes 0 and is still passed to deleteEvent.
					int deleteId = Var.toInt(data.getStringExtra("DELETE"), 0);

					AutoDebitHelper.deleteEvent(this, deleteId);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void onButtonBackClick(View backButton) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back walks up the selection levels while the product grid is attached: level 3 rebuilds
		// the grid for the same segment with an empty group, level 2 returns to the top-level list
		// of every category, and level 1 or the event list falls through to the default back
		// action.
		if (productListView.getAdapter() instanceof SelectionAdapter) {
			SelectionAdapter productAdapter = (SelectionAdapter) productListView.getAdapter();

			if (productAdapter.getSelectionLevel() == 3) {
				this.initProductList(productAdapter.getSegment(), "");
			} else if (productAdapter.getSelectionLevel() == 2) {
				this.initProductList("", "");
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Walks productMap along segment, category code and product id, filling only the fields whose
	 * level exists. A missing or non-map level stops the walk and leaves the remaining fields as
	 * the constructor set them. Absent names become -na-.
	 */
	public final AutoDebitFormFactory createFormFactory(String from, String code, String prodid) {
		AutoDebitFormFactory factory = new AutoDebitFormFactory(from, code, prodid);
		Object catDiR = productMap.get(from);

		if(catDiR instanceof LinkedHashMap) {
			catDiR = ((LinkedHashMap<?, ?>) catDiR).get(code);

			if(catDiR instanceof LinkedHashMap) {
				LinkedHashMap<?, ?> catDetails = ((LinkedHashMap<?, ?>) catDiR);

				factory.setGroup_name(Var.toString(catDetails.get("kategori"), "-na-"));
				catDiR = catDetails.get("list_produk");

				if(catDiR instanceof LinkedHashMap) {
					catDiR = ((LinkedHashMap<?, ?>) catDiR).get(prodid);

					if(catDiR instanceof LinkedHashMap) {
						catDetails = ((LinkedHashMap<?, ?>) catDiR);

						factory.setProduct_name(Var.toString(catDetails.get("namaproduk"), "-na-"));
						// The type string is split on commas, so a value like a,b gives two
						// schedule types and an absent type gives a single empty string.
						factory.setSchedule_type(Var.toString(catDetails.get("type"), "").split(","));
					}
				}
			}
		}

		return factory;
	}

	@Override
	public void adapterResult(BaseAdapter adapter, Object result, int resultCode) {
		// Shared entry point for taps from both adapters, told apart by adapter class and result
		// type.
		if(adapter instanceof SelectionAdapter && result instanceof ProdukListEntity) {
			ProdukListEntity produk = (ProdukListEntity) result;
			// Only top-level picks open the form. The entity code is passed as both the category
			// code and the product id, and the reply comes back under request code 27769.
			if(productAdapter.getSelectionLevel() == 1) {
				AutoDebitFormFactory factory = this.createFormFactory(produk.getFrom(), produk.getCode(), produk.getCode());
				Affinity.listen(this, AutoDebitAddActivity.class, 27769, factory.toBundle());
			}
		} else if(adapter instanceof AutoDebitAdapter && result instanceof AutoDebitEvent) {
			AutoDebitEvent autoDebitEvent = (AutoDebitEvent) result;

			// cta codes: 2 deletes, 4 disables, 3 enables, 5 retries the given order, 6 opens the
			// transaction report and 1 edits; any other value opens the detail dialog for the
			// scheduler id.
			if(autoDebitEvent.getCta() == 2) {
				AutoDebitHelper.deleteEvent(this, autoDebitEvent.getId_scheduler());
			} else if(autoDebitEvent.getCta() == 4) {
				AutoDebitHelper.disableEvent(this, autoDebitEvent.getId_scheduler());
			} else if(autoDebitEvent.getCta() == 3) {
				AutoDebitHelper.enableEvent(this, autoDebitEvent.getId_scheduler());
			} else if(autoDebitEvent.getCta() == 5) {
				AutoDebitHelper.retryEvent(this, autoDebitEvent.getId_scheduler(), autoDebitEvent.getIdorder());
			} else if(autoDebitEvent.getCta() == 6) {
				Affinity.launch(this, TransactionReportActivity.class);
			} else if(autoDebitEvent.getCta() == 1){
				int id_scheduler = autoDebitEvent.getId_scheduler();
				int idkategori = autoDebitEvent.getIdkategori();
				String product_id = autoDebitEvent.getId_produk();

				// The segment comes from categorySegments because the event carries only a
				// category id. An unknown id yields an empty segment, so createFormFactory finds
				// nothing and the form gets only the ids passed in.
				String product_from = categorySegments.get(idkategori, "");
				String product_category_id = String.valueOf(idkategori);


				AutoDebitFormFactory factory = this.createFormFactory(product_from, product_category_id, product_id);
				factory.setScheduler_id(String.valueOf(id_scheduler));

				Affinity.listen(this, AutoDebitAddActivity.class, 28869, factory.toBundle());
			} else {
				AutoDebitDetailFragment fragment = new AutoDebitDetailFragment();
				Bundle bundle = fragment.setupDefaultBundle(getString(R.string.detail_jadwal_auto_payment), autoDebitEvent.getId_scheduler());
				fragment.setArguments(bundle);
				fragment.show(getSupportFragmentManager(), getClass().getName());
			}
		}
	}

	@Override
	public void onClick(View viewClicked) {
		if(viewClicked.getId() == R.id.line_add_change) {
			toggleMode();
		} else if(viewClicked.getId() == R.id.btn_search) {
			initEventList();
		} else if(viewClicked.getId() == R.id.input_date_start) {
			// Both pickers are limited to five years either side of now, recomputed on every open.
			// The tags given to show are what onDateSet uses to tell the pickers apart.
			Calendar min_date = Calendar.getInstance();
			min_date.add(Calendar.YEAR, -5);

			Calendar max_date = Calendar.getInstance();
			max_date.add(Calendar.YEAR, 5);

			startDatePicker.setMinDate(min_date);
			startDatePicker.setMaxDate(max_date);

			startDatePicker.show(getSupportFragmentManager(), "date_start_picker");
		} else if(viewClicked.getId() == R.id.input_date_end) {
			Calendar min_date = Calendar.getInstance();
			min_date.add(Calendar.YEAR, -5);

			Calendar max_date = Calendar.getInstance();
			max_date.add(Calendar.YEAR, 5);

			endDatePicker.setMinDate(min_date);
			endDatePicker.setMaxDate(max_date);

			endDatePicker.show(getSupportFragmentManager(), "date_end_picker");
		}else if(viewClicked.getId() == R.id.btn_topup) {
			Affinity.launch(this, DepositActivity.class);
		}else {
			super.onClick(viewClicked);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		categorySegments = new SparseArray<>();

		// A stored value that is not valid JSON leaves an empty map, so both the grid and
		// categorySegments stay empty.
		try {
			productMap = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:ad:pm")));
		} catch(JSONException e) {
			productMap = new LinkedHashMap();
		}

		Set<String> keySet = productMap.keySet();

		for(String key: keySet) {
			Object catDiR = productMap.get(key);
			if(catDiR instanceof LinkedHashMap) {
				Set<String> idSet = ((LinkedHashMap) catDiR).keySet();

				for(String id: idSet) {
					int codeInt = Var.toInt(id, 0);

					// Keys that do not parse to a positive int are skipped, and an id found under
					// two segments keeps whichever segment is visited later.
					if(codeInt > 0) {
						categorySegments.put(codeInt, key);
					}
				}
			}
		}

		infoLine = findViewById(R.id.line_info_debit);
		addChangeView = findViewById(R.id.line_add_change);
		addChangeView.setOnClickListener(this);

		stepper = findViewById(R.id.auto_stepper);
		stepper.setStepperText(
				-1, getString(R.string.app_autodebit)
				);

		GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.home_grid_column));

		productListView = findViewById(R.id.auto_list_view);
		productListView.setNestedScrollingEnabled(false);
		productListView.addItemDecoration(new GridSpacingItemDecoration(4, 3, false));
		productListView.setLayoutManager(layoutManager);

		productAdapter = new SelectionAdapter(this);

		autoDebitListView = findViewById(R.id.auto_list_view_two);
		autoDebitListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

		autoDebitAdapter = new AutoDebitAdapter(this);
		autoDebitAdapter.setCallback(this);
		autoDebitAdapter.setViewAnimator(ViewAnimator.createAnimator(autoDebitListView));

		// The default range is the current month, from day 1 to the month's actual last day, so a
		// 30-day month ends on 30 and a 31-day month on 31.
		Calendar dateStart = Calendar.getInstance();
		dateStart.set(Calendar.DATE, 1);
		startDatePicker = DatePickerDialog.newInstance(this, dateStart.get(Calendar.YEAR), dateStart.get(Calendar.MONTH), dateStart.get(Calendar.DATE));

		Calendar dateEnd = Calendar.getInstance();
		dateEnd.set(Calendar.DATE, dateEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
		endDatePicker = DatePickerDialog.newInstance(this, dateEnd.get(Calendar.YEAR), dateEnd.get(Calendar.MONTH), dateEnd.get(Calendar.DATE));

		startDateView = findViewById(R.id.input_date_start);
		startDateView.setOnClickListener(this);
		startDateView.setText(DateTime.format(dateStart.getTime(), "dd-MMMM-yyyy"));

		endDateView = findViewById(R.id.input_date_end);
		endDateView.setOnClickListener(this);
		endDateView.setText(DateTime.format(dateEnd.getTime(), "dd-MMMM-yyyy"));

		searchButton = findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		// Runs only after every view and picker is set up, because either branch touches the
		// lists, stepper and date views.
		this.toggleMode();

		getToolbar().setNavigationOnClickListener(this::onButtonBackClick);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String path = extras.getString("tittle");

			if (getToolbar() != null && path != null) {
				ActionBar actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setTitle(path);
			}
		}
	}

	@Override
	public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
		// month is zero-based as in Calendar, so it is stored unchanged. The time of day stays at
		// the current time, and the display pattern drops it anyway.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.DATE, day);
		calendar.set(Calendar.MONTH, month);

		if(datePickerDialog.getTag().equals("date_start_picker"))
			startDateView.setText(DateTime.format(calendar.getTime(), "dd-MMMM-yyyy"));
		else if(datePickerDialog.getTag().equals("date_end_picker"))
			endDateView.setText(DateTime.format(calendar.getTime(), "dd-MMMM-yyyy"));
	}

	/**
	 * Rebuilds the grid for the level implied by path and code. With both empty it lists every
	 * category of every segment, and with both set it lists that group's products with images.
	 * With only a segment set it takes the level 3 branch. The stepper text and position follow
	 * the level.
	 */
	public final void initProductList(String path, String code) {
		String title = getString(R.string.tambah_auto_payment);
		if(getToolbar() != null) {
			setTitle(title);
		}

		if(!(productListView.getAdapter() instanceof SelectionAdapter)) {
			productListView.setAdapter(productAdapter);
		}

		productAdapter.setSegment(path);
		productAdapter.setGroup(code);

		Object catDiR;
		ArrayList<ProdukListEntity> items = new ArrayList<>();
		if(productAdapter.getSelectionLevel() == 1) {
			stepper.setCurrent_position(-1);
			stepper.setStepperText(-1, "Pilih Segmen");

			stepper.setStepperText(0, "Pilih Grup");
			stepper.setStepperText(1, "Pilih Produk");

			for(String key: (Set<String>) productMap.keySet()) {
				catDiR = productMap.get(key);
				if(catDiR instanceof LinkedHashMap) {
					Set<String> idSet = ((LinkedHashMap) catDiR).keySet();

					for(String id: idSet) {
						Object catEntry = ((LinkedHashMap<?, ?>) catDiR).get(id);

						if(catEntry instanceof LinkedHashMap) {
							LinkedHashMap<?, ?> catObj = (LinkedHashMap<?, ?>) catEntry;

							items.add(new ProdukListEntity(
									Var.toString(catObj.get("idkategori"), "-na-"),
									Var.toString(key, "-na-"),
									Var.toString(catObj.get("image"), "-na-"),
									Var.toString(catObj.get("kategori"), "-na-")
									));
						}
					}
				}
			}
		} else if(productAdapter.getSelectionLevel() == 2) {
			stepper.setCurrent_position(0);
			stepper.setStepperText(-1, path);

			stepper.setStepperText(0, "Pilih Grup");
			stepper.setStepperText(1, "Pilih Produk");

			catDiR = productMap.get(path);

			if(catDiR instanceof LinkedHashMap) {
				catDiR = ((LinkedHashMap) catDiR).get(code);

				if(catDiR instanceof LinkedHashMap) {
					LinkedHashMap group = (LinkedHashMap) catDiR;
					Object productList = group.get("list_produk");

					stepper.setStepperText(
							0, Var.toString(group.get("kategori"), "-")
							);

					// A LinkedHashMap list also passes this HashMap check, since it is a subclass.
					if(productList instanceof HashMap) {
						for(Object keyObject: ((HashMap) productList).keySet()) {
							String key = (String) keyObject;
							catDiR = ((HashMap) productList).get(key);

							// Each product map inside productMap gains an images entry holding the
							// group image, so the shared tree is changed in place. A null entry,
							// or one that is not a LinkedHashMap, throws here.
							Objects.requireNonNull(catDiR);
							// products fall back to the group's image
							((LinkedHashMap) catDiR).put(
									"images",
									group.get("image")
									);
							((LinkedHashMap) catDiR).entrySet();

							String prodId = Var.toString(((HashMap) catDiR).get("idproduk"), "-na-");
							String imageUrl = Var.toString(((HashMap) catDiR).get("image"), "-na-");
							String imagesUrl = Var.toString(((HashMap) catDiR).get("images"), "-na-");

							ProdukListEntity entity = new ProdukListEntity(
									prodId, Var.toString(((HashMap) catDiR).get("namaproduk"), "-na-")
							);

							entity.setSubname(prodId);
							// The product's own image is used unless it is missing, -na- or empty;
							// in those cases the group image copied above is used.
							entity.setDrawable_url(
									(imageUrl == null || imageUrl.equals("-na-") || imageUrl.isEmpty()) ? imagesUrl : imageUrl
							);

							items.add(entity);
						}
					}
				}
			}
		} else if(productAdapter.getSelectionLevel() == 3) {
			stepper.setCurrent_position(1);
			stepper.setStepperText(-1, path);

			stepper.setStepperText(1, "Pilih Produk");

			catDiR = productMap.get(path);

			if(catDiR instanceof LinkedHashMap) {
				catDiR = ((LinkedHashMap) catDiR).get(code);

				if(catDiR instanceof LinkedHashMap) {
					Object productList = ((LinkedHashMap) catDiR).get("list_produk");

					stepper.setStepperText(
							0, Var.toString(((LinkedHashMap) catDiR).get("kategori"), "-")
							);

					// Unlike level 2, entries that are not maps are skipped here and no image is
					// set.
					if(productList instanceof HashMap) {
						for(Object keyObject: ((HashMap) productList).keySet()) {
							String key = (String) keyObject;
							catDiR = ((HashMap) productList).get(key);

							if(catDiR instanceof LinkedHashMap) {
								String prodId = Var.toString(((HashMap) catDiR).get("idproduk"), "-na-");

								ProdukListEntity entity = new ProdukListEntity(
										prodId, Var.toString(((HashMap) catDiR).get("namaproduk"), "-na-")
								);

								entity.setSubname(prodId);

								items.add(entity);
							}
						}
					}
				}
			}
		}

		productAdapter.updateList(items);
	}

	/**
	 * Relies on the tag written by toggleMode or onActivityResult; getProductIdTag must not return
	 * null, since equals is called on its result.
	 */
	public final boolean isCreateMode() {
		return WidgetHelper.getProductIdTag(addChangeView).equals(mode);
	}

	/**
	 * Each call flips the tag: showing the grid stores list and showing the event list stores
	 * create, so the next call shows the other list.
	 */
	public final void toggleMode() {
		if(isCreateMode()) {
			productListView.setVisibility(View.VISIBLE);
			autoDebitListView.setVisibility(View.GONE);

			infoLine.setVisibility(View.VISIBLE);
			stepper.setVisibility(View.GONE);

			addChangeView.setVisibility(View.GONE);
			// addChangeView stays hidden while the grid shows; an event reply that returns at
			// least one event makes it visible again.
			WidgetHelper.setProductIdTag(addChangeView, "list", "");
			initProductList("", "");
		} else {
			productListView.setVisibility(View.GONE);
			autoDebitListView.setVisibility(View.VISIBLE);

			infoLine.setVisibility(View.GONE);
			stepper.setVisibility(View.GONE);

			WidgetHelper.setProductIdTag(addChangeView, "create", "");
			initEventList();
		}
	}

	/**
	 * The range is read back from the two date views, so they must keep the dd-MMMM-yyyy display
	 * pattern for the conversion to yyyy-MM-dd to work.
	 */
	public void initEventList() {
		if(!(autoDebitListView.getAdapter() instanceof AutoDebitAdapter)) {
			autoDebitListView.setAdapter(autoDebitAdapter);
		}

		AutoDebitMessage requestMessage = new AutoDebitMessage(
				appSession.retrieve("prop:app:merchantid"),
				appSession.retrieve("prop:app:merchantpin"),
				appSession.retrieve("prop:app:token"),
				"autodebitV2/list"
		);

		String date_start = DateTime.parse(startDateView.getText().toString(), "dd-MMMM-yyyy", "yyyy-MM-dd");
		String date_end = DateTime.parse(endDateView.getText().toString(), "dd-MMMM-yyyy", "yyyy-MM-dd");

		requestMessage.setDateRange(date_start, date_end);

		MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, requestMessage.getPath());
		messageComposer.setRequest_method("GET");
		messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		messageComposer.setIs_credential(true);
		messageComposer.setIs_show_progress(false);
		// preProcess sets the list to loading, hides the add view and marks the search button
		// read-only before sending; afterProcess undoes the read-only state and rebuilds the list
		// from the reply.
		messageComposer.setMessageProcess(new MessageProcess() {

			@Override
			public void afterProcess(BaseMessage resultMessage) {
				AutoDebitMessage result = new AutoDebitMessage(resultMessage);
				WidgetHelper.setReadonly(searchButton, false, false);

				ArrayList<AutoDebitEvent> autoDebitEvents = new ArrayList<>();

				double balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0);
				// total_tagihan adds each schedule's nominal once, however many orders it has.
				// Schedules of 50000 with three orders and 25000 with one give four events and a
				// total of 75000. Schedules without a data_order list add nothing.
				double total_tagihan = 0;

				if(result.isOK()) {
					for(HashMap<String, Object> parent: result.getData()) {
						Object autoDebitIncome = parent.get("data_order");

						if(autoDebitIncome != null && autoDebitIncome instanceof ArrayList) {
							ArrayList<?> listAutoDebitIncome = (ArrayList<?>) autoDebitIncome;
							double nominal = Var.toDouble(parent.get("nominal"), 0);

							// one event per order of the schedule
							for(Object object: listAutoDebitIncome) {
								// Each order is cast to HashMap, so any other element throws here
								// and the rest of the reply is not handled.
								HashMap autodebitOrder = (HashMap)object;

								// Per-order fields come from autodebitOrder, while schedule-wide
								// fields such as nominal, customer and product come from parent,
								// so all orders of one schedule share them.
								AutoDebitEvent autoDebitEvent = new AutoDebitEvent(
										Var.toInt(autodebitOrder.get("idorder"), 0),
										Var.toInt(parent.get("id_scheduler"), 0),
										Var.toString(parent.get("id_produk"), "")
								);

								autoDebitEvent.setDelivery_status(Var.toString(autodebitOrder.get("delivery_status"), ""));
								autoDebitEvent.setDelivery_time(DateTime.parse(Var.toString(autodebitOrder.get("delivery_time"), ""), "yyyy-MM-dd HH:mm:ss"));
								autoDebitEvent.setEnable(Var.toString(parent.get("enable"), "").equals("1"));
								autoDebitEvent.setId_pelanggan(Var.toString(parent.get("id_pelanggan"), ""));
								autoDebitEvent.setIdkategori(Var.toInt(parent.get("idkategori"), 0));
								autoDebitEvent.setKeterangan(Var.toString(autodebitOrder.get("keterangan"), ""));
								autoDebitEvent.setNominal(nominal);
								autoDebitEvent.setResponse_code(Var.toString(autodebitOrder.get("response_code"), "IDK"));
								autoDebitEvent.setScheduled_time(DateTime.parse(Var.toString(autodebitOrder.get("scheduled_time"), ""), "yyyy-MM-dd HH:mm:ss"));
								autoDebitEvent.setSubject(Var.toString(parent.get("subject"), ""));
								autoDebitEvent.setProduct_name(Var.toString(parent.get("produk"), "Product Name"));
								autoDebitEvent.setCust_name(Var.toString(parent.get("nama_pelanggan"), ""));
								autoDebitEvent.setImage(Var.toString(parent.get("image_url"), ""));
								autoDebitEvent.setDate_start(Var.toInt(parent.get("date_start"), 1));
								autoDebitEvent.setDate_end(Var.toInt(parent.get("date_end"), 1));
								autoDebitEvent.setUntil_month((DateTime.parse(Var.toString(parent.get("until_month"), "1"), "MMMM")));
								autoDebitEvent.setUntil_year(Var.toInt(parent.get("until_year"), 1));

								autoDebitEvents.add(autoDebitEvent);
							}
							total_tagihan += nominal;
						}
					}

					// newest on top of the list
					Collections.reverse(autoDebitEvents);

					// The add button is shown only when at least one event came back.
					if (autoDebitEvents.size() > 0) {
						addChangeView.setVisibility(View.VISIBLE);
					} else {
						addChangeView.setVisibility(View.GONE);
					}

					autoDebitAdapter.updateList(autoDebitEvents);

					// Compares the stored balance, which defaults to 0, with the total. With
					// balance 60000 and total 75000 it shows the total and wires the top-up button
					// to onClick; otherwise the warning is hidden.
					if(balance < total_tagihan){
						findViewById(R.id.divider_balance).setVisibility(View.VISIBLE);
						findViewById(R.id.linear_balance).setVisibility(View.VISIBLE);
						findViewById(R.id.btn_topup).setOnClickListener(AutoDebitActivity.this);
						((TextView)findViewById(R.id.tv_total_tagihan)).setText(Locales.moneyNoFraction(Var.toString(total_tagihan, "")));
					} else{
						findViewById(R.id.divider_balance).setVisibility(View.GONE);
						findViewById(R.id.linear_balance).setVisibility(View.GONE);
					}
				} else {
					// A failed reply clears the list by passing the still-empty list built above.
					addChangeView.setVisibility(View.GONE);
					autoDebitAdapter.updateList(autoDebitEvents);
				}
			}

			@Override
			public void backgroundProcess(long current, long max, boolean isIndetermined) {
			}

			@Override
			public void preProcess() {
				autoDebitAdapter.setLoadingState(true);
				addChangeView.setVisibility(View.GONE);
				WidgetHelper.setReadonly(searchButton, true, false);
			}
		});

		MessageSender sender = new MessageSender(this, messageComposer);

		sender.setRequestMessage(requestMessage);
		sender.execute();
	}

	/**
	 * categoryId is not used; a retry just flips the mode through toggleMode.
	 */
	@Override
	public void onRetryClick(int categoryId) {
		toggleMode();
	}

	/**
	 * Grid adapter that remembers the segment and group the user has drilled into; initProductList
	 * sets both before reading the level.
	 */
	public static class SelectionAdapter extends ProdukListAutoDebitAdapter {
		public String segment;
		public String group;

		public SelectionAdapter(AdapterInvoker invoker) {
			super(invoker);

			segment = "";
			group = "";
		}

		public String getSegment() {
			return segment;
		}

		/**
		 * Level 2 when both segment and group are set, and level 3 when only the segment is set.
		 * It is level 1 whenever the segment is empty, whatever the group holds.
		 */
		public int getSelectionLevel() {
			if(!segment.isEmpty() && !group.isEmpty()) {
				return 2;
			} else if(!segment.isEmpty()) {
				return 3;
			}

			return 1;
		}

		public void setSegment(String segment) {
			this.segment = segment;
		}

		public void setGroup(String group) {
			this.group = group;
		}
	}
}
