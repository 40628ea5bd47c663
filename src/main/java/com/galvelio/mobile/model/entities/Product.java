/*
 * Maps a product row through ORMLite: catalog text, version counters, progress flags, foreign
 * links to two Manufacture rows, an Attribute and an Account, and child collections of procedures,
 * tools, steps, registrations and receipts. Besides accessors, it builds a search keyword string,
 * decides whether the product counts as in my stuff, and merges a freshly supplied registration
 * list into the stored one. The merge tries serial numbers, then a DATE_CODE field, then a
 * MANUFACTURE_DATE field, then purchase dates, stopping at the first strategy that reports it
 * handled the list. Merging writes through the DAOs from Services, so it changes the database, not
 * just this object.
 */
package com.galvelio.mobile.model.entities;

import android.text.TextUtils;

import com.galvelio.mobile.model.Services;
import app.registration4.RegistrationField;
import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.galvelio.mobile.persistance.dao.RegistrationDao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "product")
public class Product extends BaseEntity {

	/**
	 * Column names come from the FIELD_ constants at the end of the class; annotations can use
	 * them before their declaration because they are compile-time constants.
	 */
	@DatabaseField(columnName = FIELD_PRODUCT_NAME, dataType = DataType.STRING)
	private String productName;

	@DatabaseField(columnName = FIELD_OWNER, dataType = DataType.INTEGER)
	private int owner;

	@DatabaseField(columnName = FIELD_STATUS, dataType = DataType.STRING)
	private String status;

	@DatabaseField(columnName = FIELD_DESC_FIRST_LINE, dataType = DataType.STRING)
	private String descFirstLine;

	@DatabaseField(columnName = FIELD_DESC_REST, dataType = DataType.STRING)
	private String descRest;

	/**
	 * Each Manufacture link has its own column; on insert an unsaved Manufacture is created first,
	 * and both are loaded when the product is read. generateKeywords reads their names.
	 */
	@DatabaseField(columnName = FIELD_FK_MANUFACTURE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Manufacture manufacture;

	@DatabaseField(columnName = FIELD_FK_PARENT_MANUFACTURE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Manufacture parentManufacture;

	@DatabaseField(columnName = FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Attribute attribute;

	@DatabaseField(columnName = FIELD_PRODUCT_NAME_US_ENG, dataType = DataType.STRING)
	private String productNameEng;

	@DatabaseField(columnName = FIELD_MODEL_NUMBER, dataType = DataType.STRING)
	private String modelNumber;

	@DatabaseField(columnName = FIELD_HAS_REVIEWED, dataType = DataType.BOOLEAN)
	private boolean hasReviewed;

	@DatabaseField(columnName = FIELD_LANGUAGE, dataType = DataType.STRING)
	private String language;

	/**
	 * Kept as text, not a Date, so the value is stored exactly as it was set.
	 */
	@DatabaseField(columnName = FIELD_DOWNLOAD_DATE, dataType = DataType.STRING)
	private String downloadDate;

	@DatabaseField(columnName = FIELD_SNAP_FILE_PATH, dataType = DataType.STRING)
	private String snapFilePath;

	@DatabaseField(columnName = FIELD_MARKETING_IMAGE_URL, dataType = DataType.STRING)
	private String marketingImageUrl;

	@DatabaseField(columnName = FIELD_LANGUAGE_CODE, dataType = DataType.STRING)
	private String languageCode;

	/**
	 * The version id is stored in the product_id column, while productId lives in
	 * product_actual_id, so a query on FIELD_PRUDUCT_ID matches productVersionId.
	 */
	@DatabaseField(columnName = FIELD_PRUDUCT_ID, dataType = DataType.INTEGER)
	private int productVersionId;

	@DatabaseField(columnName = FIELD_PRUDUCT_ACTUAL_ID, dataType = DataType.INTEGER)
	private int productId;

	/**
	 * Starts at -1 instead of Java's default 0 on new instances; a value read from the database
	 * replaces it.
	 */
	@DatabaseField(columnName = FIELD_SELECTED_STEP_INDEX, dataType = DataType.INTEGER)
	private int selectedStepIndex = -1;

	/**
	 * All four version counters start at 1 on new instances, so a product saved before any version
	 * is set stores 1.
	 */
	@DatabaseField(columnName = FIELD_LATEST_VERSION, dataType = DataType.INTEGER)
	private int latestVersion = 1;

	@DatabaseField(columnName = FIELD_CURRENT_VERSION, dataType = DataType.INTEGER)
	private int currentVersion = 1;

	@DatabaseField(columnName = FIELD_LATEST_AVERSION, dataType = DataType.INTEGER)
	private int latestAVersion = 1;

	@DatabaseField(columnName = FIELD_CURRENT_AVERSION, dataType = DataType.INTEGER)
	private int currentAVersion = 1;

	@DatabaseField(columnName = FIELD_IS_REGISTERED, dataType = DataType.BOOLEAN)
	private boolean isRegistered;

	@DatabaseField(columnName = FIELD_IS_BUILD, dataType = DataType.BOOLEAN)
	private boolean isBuild;

	@DatabaseField(columnName = FIELD_ASSEMBLY_PAUSED_TIME, dataType = DataType.LONG)
	private long pauseTime;

	@DatabaseField(columnName = FIELD_IS_DISCLAIMER_ACCEPTED, dataType = DataType.BOOLEAN)
	private boolean isDisclaimerAccepted;

	@DatabaseField(columnName = FIELD_IS_SATISFACTION_SUBMITTED, dataType = DataType.BOOLEAN)
	private boolean isSatisfactionSubmitted;

	@DatabaseField(columnName = FIELD_IS_ACCESS_KEY_SECURED, dataType = DataType.BOOLEAN)
	private boolean isAccessKeySecured;

	private boolean isSecured = false;

	@DatabaseField(columnName = FIELD_IS_PRO, dataType = DataType.BOOLEAN)
	private boolean isPro;

	@DatabaseField(columnName = FIELD_SEARCH_KEYWORDS, dataType = DataType.STRING)
	private String searchKeywords;

	@DatabaseField(columnName = FIELD_MODEL_INTEGRATION_ID, dataType = DataType.STRING)
	private String modelIntegrationId;

	@DatabaseField(columnName = FIELD_PRODUCT_VERSION_INTEGRATION_ID, dataType = DataType.STRING)
	private String productVersionIntegrationId;

	@DatabaseField(columnName = FIELD_PRODUCT_INTEGRATION_ID, dataType = DataType.STRING)
	private String productIntegrationId;

	/**
	 * Unlike the other foreign fields this one lacks foreignAutoCreate, so an Account that has not
	 * been saved is not inserted along with the product; it is still loaded on read.
	 */
	@DatabaseField(columnName = FIELD_FK_ACCOUNT, foreign = true, foreignAutoRefresh = true)
	private Account account;

	/**
	 * ORMLite fills these collections from child rows that point back to this product; they stay
	 * null on instances built in code until a setter assigns them, which the null checks further
	 * down allow for.
	 */
	@ForeignCollectionField
	private ForeignCollection<Procedure> procedures;

	@ForeignCollectionField
	private ForeignCollection<Tool> tools;

	@ForeignCollectionField
	private ForeignCollection<Step> steps;

	// Store multiple registration entries
	@ForeignCollectionField
	private ForeignCollection<Registration> registrations;

	@ForeignCollectionField
	private ForeignCollection<Receipt> receipts;

	@DatabaseField(columnName = FIELD_REGISTRATION_FORM_ENABLED, dataType = DataType.BOOLEAN)
	private boolean registrationFormEnabled;

	@DatabaseField(columnName = FIELD_IS_ALREADY_ON_BACKEND, dataType = DataType.BOOLEAN)
	private boolean isAlreadyOnBackend;

	/**
	 * The merge helpers give up on a strategy when a stored key equals this value.
	 */
	private static final String EMPTY_STRING = "";

	@Override
	public String toString() {
		// Lists most fields, child collections included; productNameEng,
		// productVersionIntegrationId, isAccessKeySecured and isAlreadyOnBackend are left out, and
		// modelIntegrationId appears under the label integrationId.
		return "Product{"
				+ ("productVersionId=" + productVersionId)
				+ (", productId=" + productId)
				+ (", productName='" + productName + '\'')
				+ (", marketingImageUrl='" + marketingImageUrl + '\'')
				+ (", modelNumber='" + modelNumber + '\'')
				+ (", descFirstLine='" + descFirstLine + '\'')
				+ (", descRest='" + descRest + '\'')
				+ (", manufacture=" + manufacture)
				+ (", parentManufacture=" + parentManufacture)
				+ (", attribute=" + attribute)
				+ (", snapFilePath='" + snapFilePath + '\'')
				+ (", downloadDate='" + downloadDate + '\'')
				+ (", language='" + language + '\'')
				+ (", status='" + status + '\'')
				+ (", languageCode='" + languageCode + '\'')
				+ (", owner=" + owner)
				+ (", selectedStepIndex=" + selectedStepIndex)
				+ (", latestVersion=" + latestVersion)
				+ (", currentVersion=" + currentVersion)
				+ (", latestAVersion=" + latestAVersion)
				+ (", currentAVersion=" + currentAVersion)
				+ (", isRegistered=" + isRegistered)
				+ (", isBuild=" + isBuild)
				+ (", pauseTime=" + pauseTime)
				+ (", isDisclaimerAccepted=" + isDisclaimerAccepted)
				+ (", isSatisfactionSubmitted=" + isSatisfactionSubmitted)
				+ (", isSecured=" + isSecured)
				+ (", isPro=" + isPro)
				+ (", searchKeywords='" + searchKeywords + '\'')
				+ (", integrationId='" + modelIntegrationId + '\'')
				+ (", productIntegrationId='" + productIntegrationId + '\'')
				+ (", account=" + account)
				+ (", procedures=" + procedures)
				+ (", tools=" + tools)
				+ (", steps=" + steps)
				+ (", registrations=" + registrations)
				+ (", receipts=" + receipts)
				+ (", registrationFormEnabled" + registrationFormEnabled)
				+ (", hasReviewed" + hasReviewed)
				+ '}';
	}

	/**
	 * Joins the product name, the model number and any present manufacturer and parent
	 * manufacturer names with ", ". For name "Desk", model "D-1", a manufacturer named "Maker" and
	 * no parent, the result is "Desk, D-1, Maker". The string is only returned; searchKeywords
	 * stays unchanged until setSearchKeywords is called.
	 */
	public String generateKeywords() {
		List<String> keywordsList = new ArrayList<String>();
		keywordsList.add(productName);
		keywordsList.add(modelNumber);
		if (manufacture != null) {
			keywordsList.add(manufacture.getManufactureName());
		}
		if (parentManufacture != null) {
			keywordsList.add(parentManufacture.getManufactureName());
		}
		return TextUtils.join(", ", keywordsList);
	}

	// #region Getters
	public Account getAccount() {
		return account;
	}

	public Attribute getAttribute() {
		return attribute;
	}

	public int getCurrentAVersion() {
		return currentAVersion;
	}

	public int getCurrentVersion() {
		return currentVersion;
	}

	public String getDescFirstLine() {
		return descFirstLine;
	}

	public String getDescRest() {
		return descRest;
	}

	public String getDownloadDate() {
		return downloadDate;
	}

	public boolean getHasReviewed() {
		return hasReviewed;
	}

	public boolean getIsAccessKeySecured() {
		return isAccessKeySecured;
	}

	public String getLanguage() {
		return language;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public int getLatestAVersion() {
		return latestAVersion;
	}

	public int getLatestVersion() {
		return latestVersion;
	}

	public Manufacture getManufacture() {
		return manufacture;
	}

	public String getMarketingImageUrl() {
		return marketingImageUrl;
	}

	public String getModelIntegrationId() {
		return modelIntegrationId;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public int getOwner() {
		return owner;
	}

	public Manufacture getParentManufacture() {
		return parentManufacture;
	}

	public long getPauseTime() {
		return pauseTime;
	}

	public ForeignCollection<Procedure> getProcedures() {
		return procedures;
	}

	public int getProductId() {
		return productId;
	}

	public String getProductIntegrationId() {
		return productIntegrationId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductNameEng() {
		return productNameEng;
	}

	public int getProductVersionId() {
		return productVersionId;
	}

	public String getProductVersionIntegrationId() {
		return productVersionIntegrationId;
	}

	public ForeignCollection<Receipt> getReceipts() {
		return receipts;
	}

	public ForeignCollection<Registration> getRegistrations() {
		return registrations;
	}

	public String getSearchKeywords() {
		return searchKeywords;
	}

	public int getSelectedStepIndex() {
		return selectedStepIndex;
	}

	public String getSnapFilePath() {
		return snapFilePath;
	}

	public String getStatus() {
		return status;
	}

	public ForeignCollection<Step> getSteps() {
		return steps;
	}

	public ForeignCollection<Tool> getTools() {
		return tools;
	}

	public boolean isAlreadyOnBackend() {
		return isAlreadyOnBackend;
	}

	public boolean isBuild() {
		return isBuild;
	}

	public boolean isDisclaimerAccepted() {
		return isDisclaimerAccepted;
	}

	public boolean isHasReceipt() {
		return receipts != null && !receipts.isEmpty();
	}

	/**
	 * Needs both the persisted flag and at least one registration row; the flag alone is not
	 * enough while the collection is null or empty.
	 */
	public boolean isHasRegisteredProduct() {
		return isRegistered && registrations != null && !registrations.isEmpty();
	}

	/**
	 * Checks run in order and stop at the first true, so the download lookup through Services runs
	 * only when no receipt, registration or backend flag applies. That lookup uses productId, not
	 * productVersionId.
	 */
	public boolean isInMyStuff() {
		return isHasReceipt() || isHasRegisteredProduct() || isAlreadyOnBackend() ||
				Services.getProductUtils().isVDSFileDownloaded(getProductId());
	}

	public boolean isPro() {
		return isPro;
	}

	public boolean isRegistered() {
		return isRegistered;
	}

	public boolean isRegistrationFormEnabled() {
		return registrationFormEnabled;
	}

	public boolean isSatisfactionSubmitted() {
		return isSatisfactionSubmitted;
	}

	public boolean isSecured() {
		return isSecured;
	}

	/**
	 * A null or empty list changes nothing. Otherwise the product is marked registered, and the
	 * incoming entries are added: with no stored registrations every entry is created, and with
	 * some, the strategies below decide which entries are new. The parameter shadows the field, so
	 * this.registrations means the stored collection.
	 */
	public void mergeRegistrations(List<Registration> registrations) {
		if ((registrations != null) && !registrations.isEmpty()) {
			// The update goes through the product DAO on the is_registered column; setRegistered
			// then keeps the in-memory copy in step with the stored row.
			Services.getProductDao().update(this, FIELD_IS_REGISTERED, true);
			setRegistered(true);
			if ((this.registrations == null) || this.registrations.isEmpty()) {
				RegistrationDao registrationDao = Services.getRegistrationDao();
				for (Registration registration : registrations) {
					// Linking before create makes the stored row's foreign key point at this
					// product.
					registration.setProduct(this);
					registrationDao.create(registration);
				}
			} else if (!checkSerialNumberForMerge(registrations)) {
				if (!checkRegistrationFieldForMerge(registrations, "DATE_CODE")) {
					if (!checkRegistrationFieldForMerge(registrations, "MANUFACTURE_DATE")) {
						checkDateOfPurchaseForMerge(registrations);
					}
				}
			}
		}
	}
	// #endregion

	// #region Setters
	public void setAccount(Account account) {
		this.account = account;
	}

	public void setAlreadyOnBackend(boolean alreadyOnBackend) {
		isAlreadyOnBackend = alreadyOnBackend;
	}

	public void setAttribute(Attribute attribute) {
		this.attribute = attribute;
	}

	public void setBuild(boolean build) {
		isBuild = build;
	}

	public void setCurrentAVersion(int currentAVersion) {
		this.currentAVersion = currentAVersion;
	}

	public void setCurrentVersion(int currentVersion) {
		this.currentVersion = currentVersion;
	}

	public void setDescFirstLine(String descFirstLine) {
		this.descFirstLine = descFirstLine;
	}

	public void setDescRest(String descRest) {
		this.descRest = descRest;
	}

	public void setDisclaimerAccepted(boolean disclaimerAccepted) {
		isDisclaimerAccepted = disclaimerAccepted;
	}

	public void setDownloadDate(String downloadDate) {
		this.downloadDate = downloadDate;
	}

	public void setHasReviewed(boolean hasReviewed) {
		this.hasReviewed = hasReviewed;
	}

	public void setIsAccessKeySecured(boolean isAccessKeySecured) {
		this.isAccessKeySecured = isAccessKeySecured;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setLatestAVersion(int latestAVersion) {
		this.latestAVersion = latestAVersion;
	}

	public void setLatestVersion(int latestVersion) {
		this.latestVersion = latestVersion;
	}

	public void setManufacture(Manufacture manufacture) {
		this.manufacture = manufacture;
	}

	public void setMarketingImageUrl(String marketingImageUrl) {
		this.marketingImageUrl = marketingImageUrl;
	}

	public void setModelIntegrationId(String modelIntegrationId) {
		this.modelIntegrationId = modelIntegrationId;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public void setOwner(int owner) {
		this.owner = owner;
	}

	public void setParentManufacture(Manufacture parentManufacture) {
		this.parentManufacture = parentManufacture;
	}

	public void setPauseTime(long pauseTime) {
		this.pauseTime = pauseTime;
	}

	public void setPro(boolean pro) {
		isPro = pro;
	}

	public void setProcedures(ForeignCollection<Procedure> procedures) {
		this.procedures = procedures;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductIntegrationId(String productIntegrationId) {
		this.productIntegrationId = productIntegrationId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNameEng(String productNameEng) {
		this.productNameEng = productNameEng;
	}

	public void setProductVersionId(int productVersionId) {
		this.productVersionId = productVersionId;
	}

	public void setProductVersionIntegrationId(String productVersionIntegrationId) {
		this.productVersionIntegrationId = productVersionIntegrationId;
	}

	public void setReceipts(ForeignCollection<Receipt> receipts) {
		this.receipts = receipts;
	}

	public void setRegistered(boolean registered) {
		isRegistered = registered;
	}

	public void setRegistrationFormEnabled(boolean registrationFormEnabled) {
		this.registrationFormEnabled = registrationFormEnabled;
	}

	public void setRegistrations(ForeignCollection<Registration> registrations) {
		this.registrations = registrations;
	}

	public void setSatisfactionSubmitted(boolean satisfactionSubmitted) {
		isSatisfactionSubmitted = satisfactionSubmitted;
	}

	public void setSearchKeywords(String searchKeywords) {
		this.searchKeywords = searchKeywords;
	}

	public void setSecured(boolean secured) {
		isSecured = secured;
	}

	public void setSelectedStepIndex(int selectedStepIndex) {
		this.selectedStepIndex = selectedStepIndex;
	}

	public void setSnapFilePath(String snapFilePath) {
		this.snapFilePath = snapFilePath;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSteps(ForeignCollection<Step> steps) {
		this.steps = steps;
	}

	public void setTools(ForeignCollection<Tool> tools) {
		this.tools = tools;
	}
	// #endregion

	// #region Private methods for merge data
	private void checkDateOfPurchaseForMerge(List<Registration> registrations) {
		// Keys each stored registration by the text of its purchase date, or of its date when the
		// purchase date is null; each stored registration needs one of the two, because toString
		// is called on the chosen value.
		Set<String> uniqueDatesOfPurchase = new HashSet<String>();
		for (Registration registration : this.registrations) {
			Date date = (registration.getPurchaseDate() != null) ? registration.getPurchaseDate() :
					registration.getDate();
			uniqueDatesOfPurchase.add(date.toString());
		}
		// Goes on only when at least one stored registration produced a key.
		if (!uniqueDatesOfPurchase.isEmpty() && !uniqueDatesOfPurchase.contains(EMPTY_STRING)) {
			RegistrationDao registrationDao = Services.getRegistrationDao();
			for (Registration registration : registrations) {
				// An incoming entry is skipped only when its key is already in the set and the
				// stored collection contains the entry itself, which depends on how Registration
				// defines equality. A new date, or a known date on an entry not found in the
				// collection, leads to a create.
				final boolean notAddNewRegistration =
						(registration.getPurchaseDate() != null) ? uniqueDatesOfPurchase
								.contains(registration.getPurchaseDate().toString()) &&
								this.registrations.contains(registration) :
								uniqueDatesOfPurchase.contains(registration.getDate().toString()) &&
										this.registrations.contains(registration);
				if (!notAddNewRegistration) {
					registration.setProduct(this);
					registrationDao.create(registration);
				}
			}
		}
	}

	/**
	 * Gathers the values of every field named fieldName across stored registrations, then creates
	 * incoming entries whose value for that field is new or that are not yet stored. Returns true
	 * only when some incoming entry carries the field, which tells mergeRegistrations to stop.
	 */
	private boolean checkRegistrationFieldForMerge(List<Registration> registrations, String fieldName) {
		boolean fieldNameIsFound = false;
		Set<String> fieldValues = new HashSet<String>();
		for (Registration registration : this.registrations) {
			for (RegistrationField registrationField : registration.getRegistrationFields()) {
				String name = registrationField.getName();
				String value = registrationField.getValue();
				if (name.equals(fieldName)) {
					fieldValues.add(value);
				}
			}
		}
		// If any stored value is empty, nothing is created and false comes back, so the next
		// strategy runs. Having no stored values at all still passes this test.
		if (!fieldValues.contains(EMPTY_STRING)) {
			RegistrationDao registrationDao = Services.getRegistrationDao();
			List<Registration> registrationsWithoutField = new ArrayList<Registration>();
			for (Registration registration : registrations) {
				boolean hasField = false;
				for (RegistrationField registrationField : registration.getRegistrationFields()) {
					String value = registrationField.getValue();
					// An incoming registration that carries the field makes the result true even
					// when it is not created.
					if (registrationField.getName().equals(fieldName)) {
						fieldNameIsFound = true;
						hasField = true;
						final boolean notAddNewRegistration =
								fieldValues.contains(value) && this.registrations.contains(registration);
						if (!notAddNewRegistration) {
							registration.setProduct(this);
							registrationDao.create(registration);
						}
					}
				}
				// Ones already stored are skipped, as in the other merge strategies.
				if (!hasField && !this.registrations.contains(registration)) {
					registrationsWithoutField.add(registration);
				}
			}
			// Entries lacking the field are created only when another incoming entry had it;
			// otherwise the method returns false and the next strategy handles the whole list, so
			// these entries are not created twice.
			if (fieldNameIsFound) {
				for (Registration registration : registrationsWithoutField) {
					registration.setProduct(this);
					registrationDao.create(registration);
				}
			}
		}
		return fieldNameIsFound;
	}

	/**
	 * Collects stored serial numbers; with no stored registrations, or when any stored serial is
	 * empty, it returns false without creating anything. Otherwise it returns true even when no
	 * entry turns out to be new.
	 */
	private boolean checkSerialNumberForMerge(List<Registration> registrations) {
		final Set<String> serialNumbers = new HashSet<String>();
		for (Registration registeredProduct : this.registrations) {
			serialNumbers.add(registeredProduct.getSerialNumber());
		}
		if (!serialNumbers.isEmpty() && !serialNumbers.contains(EMPTY_STRING)) {
			RegistrationDao registrationDao = Services.getRegistrationDao();
			for (Registration registration : registrations) {
				// For stored serials {"A1", "B2"}: an incoming "A1" found in the stored collection
				// is skipped, while "C3", or an "A1" entry not in the collection, is created.
				final boolean notAddNewRegistration =
						serialNumbers.contains(registration.getSerialNumber()) &&
								this.registrations.contains(registration);
				if (!notAddNewRegistration) {
					registration.setProduct(this);
					registrationDao.create(registration);
				}
			}
			return true;
		}

		return false;
	}
	// #endregion

	public static final String FIELD_MODEL_INTEGRATION_ID = "FIELD_INTEGRATION_ID";
	/**
	 * These strings are the actual column names (the model integration id above uses the column
	 * FIELD_INTEGRATION_ID); changing one points the mapping at a different column, so values
	 * stored under the old name would no longer be read into the field.
	 */
	public static final String FIELD_PRODUCT_INTEGRATION_ID = "FIELD_PRODUCT_INTEGRATION_ID";
	public static final String FIELD_LATEST_VERSION = "latest_version";
	public static final String FIELD_CURRENT_VERSION = "current_version";
	public static final String FIELD_LATEST_AVERSION = "latest_aversion";
	public static final String FIELD_CURRENT_AVERSION = "current_aversion";
	public static final String FIELD_IS_PRO = "field_is_pro";
	public static final String FIELD_SEARCH_KEYWORDS = "field_search_keywords";
	/**
	 * The literal is the stored column name for modelNumber and must stay exactly as written.
	 */
	public static final String FIELD_MODEL_NUMBER = "model_mumber";
	public static final String FIELD_MARKETING_IMAGE_URL = "field_marketing_image_url";
	public static final String FIELD_IS_SATISFACTION_SUBMITTED = "is_satisfaction_submitted";
	public static final String FIELD_IS_DISCLAIMER_ACCEPTED = "is_disclaimer_accepted";
	public static final String FIELD_ASSEMBLY_PAUSED_TIME = "assembly_paused_time";
	public static final String FIELD_OWNER = "owner";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_FK_MANUFACTURE = "manufacture_id";
	public static final String FIELD_FK_PARENT_MANUFACTURE = "parent_manufacture_id";
	public static final String FIELD_DESC_FIRST_LINE = "desc_first_line";
	public static final String FIELD_DESC_REST = "desc_rest";
	public static final String FIELD_PRODUCT_NAME = "product_name";
	public static final String FIELD_PRODUCT_NAME_US_ENG = "product_name_en_us";
	public static final String FIELD_LANGUAGE = "language";
	public static final String FIELD_LANGUAGE_CODE = "language_code";
	public static final String FIELD_DOWNLOAD_DATE = "download_date";
	public static final String FIELD_SNAP_FILE_PATH = "snap_file_path";
	public static final String FIELD_SELECTED_STEP_INDEX = "selected_step_index";
	/**
	 * product_id holds productVersionId and product_actual_id holds productId, matching the field
	 * mappings above.
	 */
	public static final String FIELD_PRUDUCT_ID = "product_id";
	public static final String FIELD_PRUDUCT_ACTUAL_ID = "product_actual_id";
	public static final String FIELD_IS_REGISTERED = "is_registered";
	public static final String FIELD_HAS_REVIEWED = "field_has_reviewed";
	public static final String FIELD_IS_BUILD = "is_build";
	public static final String FIELD_FK_ATTRIBUTE = "attribute_id";
	public static final String FIELD_PRODUCT_VERSION_INTEGRATION_ID = "product_version_integration_id";
	public static final String FIELD_FK_ACCOUNT = "account_id";
	public static final String FIELD_IS_ACCESS_KEY_SECURED = "is_access_key_secured";
	public static final String FIELD_IS_ALREADY_ON_BACKEND = "is_already_on_backend";
	public static final String FIELD_REGISTRATION_FORM_ENABLED = "registration_form_enabled";
}
