/*
 * Owns the app's single SQLite database through ORMLite. It builds every entity table on first
 * install, moves an existing database forward one schema version at a time on upgrade, and wipes
 * and rebuilds it when a migration step throws. getInstance lazily makes one helper bound to the
 * application context, and Android then calls onCreate or onUpgrade when the database is opened.
 * onUpgrade runs one switch case per version; some cases rewrite rows through the app's DAOs, and
 * one starts a background thread that refetches tools from the network via
 * loadToolsForProductsWithoutTools and loadAndSaveTools. After the per-version steps, every stored
 * product gets its search keywords recomputed.
 */
package com.galvelio.mobile.persistance;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galvelio.mobile.app.BiltApplication;
import com.galvelio.mobile.model.Services;
import com.galvelio.mobile.model.dto.net.ProductRootDTO;
import com.galvelio.mobile.model.dto.net.ToolsDTO;
import com.galvelio.mobile.model.entities.Account;
import com.galvelio.mobile.model.entities.Attribute;
import com.galvelio.mobile.model.entities.InnerStepParts;
import com.galvelio.mobile.model.entities.Manufacture;
import com.galvelio.mobile.model.entities.Mark;
import com.galvelio.mobile.model.entities.Notification;
import com.galvelio.mobile.model.entities.NpsReviewStatus;
import com.galvelio.mobile.model.entities.Partslist;
import com.galvelio.mobile.model.entities.Pdf;
import com.galvelio.mobile.model.entities.PlayerEnter;
import com.galvelio.mobile.model.entities.PlayerExit;
import com.galvelio.mobile.model.entities.Procedure;
import com.galvelio.mobile.model.entities.ProcedurePurchase;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.ProductModel;
import com.galvelio.mobile.model.entities.Purchaselist;
import com.galvelio.mobile.model.entities.Receipt;
import com.galvelio.mobile.model.entities.Registration;
import com.galvelio.mobile.model.entities.ScreenOff;
import com.galvelio.mobile.model.entities.StatisticsMessage;
import com.galvelio.mobile.model.entities.Step;
import com.galvelio.mobile.model.entities.StepDuration;
import com.galvelio.mobile.model.entities.StepDurationReport;
import com.galvelio.mobile.model.entities.Token;
import com.galvelio.mobile.model.entities.Tool;
import com.galvelio.mobile.model.entities.ToolAttributes;
import com.galvelio.mobile.model.entities.Video;
import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.galvelio.mobile.model.entities.related.RelatedProject;
import com.galvelio.mobile.persistance.dao.ProductDAO;
import com.galvelio.mobile.utils.ErrorLogger;
import com.galvelio.mobile.utils.ToolConverter;
import com.galvelio.mobile.utils.ExceptionDisplay;
import com.galvelio.mobile.utils.FileManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import app.shared.data.files.FileType;
import app.shared.data.products.groups.entities.GroupProductModel;
import app.shared.data.settings.remote.config.geo.entities.Geo;
import app.shared.data.settings.remote.config.terms.entities.TermsOfUse;
import app.shared.data.settings.remote.config.player.entities.PlayerUiConfig;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Response;

/**
 * Extends ORMLite's OrmLiteSqliteOpenHelper, so the getDao calls in onUpgrade return DAOs bound to
 * this helper's connection source while the migration runs.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	
	/**
	 * File name passed to the platform open helper through getDbName; changing it would open a
	 * new, empty database file and leave the existing one unused.
	 */
	private static final String DATABASE_NAME = "bilt.db";
	
	/**
	 * Schema version handed to the open helper; when a stored database has a lower number,
	 * onUpgrade runs every case above it. 119 is also the highest case in the onUpgrade switch, so
	 * raising this value needs a matching new case, otherwise the bump changes no schema.
	 */
	private static final int DATABASE_VERSION = 119;
	
	/**
	 * Single shared helper, set on the first getInstance call and kept for the life of the
	 * process.
	 */
	private static DatabaseHelper instance;
	
	/**
	 * Private, so instances only come from getInstance; the null argument means no custom cursor
	 * factory is used.
	 */
	private DatabaseHelper(Context context) {
		super(context, getDbName(), null, DATABASE_VERSION); 
	}
	
	// Fetches and stores the tools of every stored product that has none yet
	private void loadToolsForProductsWithoutTools() {
        // Reads every product row, then calls loadAndSaveTools for each product whose tool
        // collection is empty. Upgrade case 94 starts this on its own thread, so the network calls
        // in loadAndSaveTools run off the thread doing the upgrade.
        List<Product> products = Services.getProductDao().queryForAll();
        for (Product product : products) {
            if (product.getTools().isEmpty()) {
                loadAndSaveTools(product);
            }
        }
    }

    /**
     * Indirection for the name passed to the constructor; it only returns DATABASE_NAME.
     */
    private static String getDbName(){
        return DATABASE_NAME;
    }
	
	/**
	 * Creates the helper on first use from BiltApplication's application context, so that
	 * application instance must already exist; later calls return the same object.
	 */
	public static DatabaseHelper getInstance(){
		if (instance == null){ 
			instance = new DatabaseHelper(BiltApplication.getInstance().getApplicationContext());
		}
		return instance; 
	}

    /**
     * Fetches the product from the connector service and stores one Tool row per tool in the
     * response. Nothing is written when the response or its body is null, and nothing is written
     * when the product has no procedures, because each tool is attached to a procedure.
     */
    private void loadAndSaveTools(Product product) {
        Response<ProductRootDTO> productDTO = Services.getConnectorService().product(null, product.getProductId(), -1, false);
        if (productDTO == null || productDTO.body() == null) {
            return;
        }

        // Each tool DTO is converted against the first element of the product's procedure
        // collection. An IllegalStateException from conversion or creation is logged and the loop
        // moves on, so one failing tool does not stop the rest.
        for (ToolsDTO tool : productDTO.body().getProductDTO().getTools()) {
            if (product.getProcedures() != null && !product.getProcedures().isEmpty()) {
                try {
                    if (product.getProcedures().iterator().hasNext()) {
                        Tool table = ToolConverter.convertTool(tool, product, product.getProcedures().iterator().next());
                        Services.getToolDao().create(table);
                    }
                } catch (IllegalStateException e) {
                    ErrorLogger.e(e);
                }
            }
        }
    }

    /**
     * Drops every entity table, in the same order in which onCreate creates them. The third
     * argument tells ORMLite to ignore errors per table, so a missing table does not stop the
     * others from being dropped. The onUpgrade failure path calls this before onCreate rebuilds
     * the schema, and all stored data is lost.
     */
    public void dropTables(ConnectionSource cs){
		try {
            TableUtils.dropTable(cs, StatisticsMessage.class, true);
            TableUtils.dropTable(cs, Registration.class, true);
            TableUtils.dropTable(cs, ToolAttributes.class, true);
			TableUtils.dropTable(cs, Tool.class, true);
			TableUtils.dropTable(cs, Purchaselist.class, true);
			TableUtils.dropTable(cs, Partslist.class, true);
			TableUtils.dropTable(cs, InnerStepParts.class, true);
			TableUtils.dropTable(cs, Step.class, true);
			TableUtils.dropTable(cs, Video.class, true);
			TableUtils.dropTable(cs, Attribute.class, true);
			TableUtils.dropTable(cs, Manufacture.class, true);
			TableUtils.dropTable(cs, Product.class, true);
			TableUtils.dropTable(cs, Account.class, true);
			TableUtils.dropTable(cs, StepDuration.class, true);
			TableUtils.dropTable(cs, StepDurationReport.class, true);
			TableUtils.dropTable(cs, Token.class, true);
			TableUtils.dropTable(cs, Notification.class, true);
			TableUtils.dropTable(cs, Procedure.class, true);
			TableUtils.dropTable(cs, ProductModel.class, true);
			TableUtils.dropTable(cs, ProcedurePurchase.class, true);
			TableUtils.dropTable(cs, Receipt.class, true);
			TableUtils.dropTable(cs, PlayerExit.class, true);
			TableUtils.dropTable(cs, ScreenOff.class, true);
			TableUtils.dropTable(cs, PlayerEnter.class, true);
			TableUtils.dropTable(cs, Mark.class, true);
			TableUtils.dropTable(cs, Pdf.class, true);
			TableUtils.dropTable(cs, GroupProductModel.class, true);
			TableUtils.dropTable(cs, NpsReviewStatus.class, true);
			TableUtils.dropTable(cs, RelatedProject.class, true);
			TableUtils.dropTable(cs, Geo.class, true);
			TableUtils.dropTable(cs, TermsOfUse.class, true);
			TableUtils.dropTable(cs, PlayerUiConfig.class, true);
		} catch (SQLException e) {
			// Only exceptions outside the ignore flag reach here; they are printed, and onUpgrade
			// still goes on to call onCreate.
			e.printStackTrace();
		}
	}
	
	/**
	 * Called by the platform when the database has no schema yet; creates a table for each of the
	 * thirty-two entity classes. A table added here also belongs in dropTables and in a new
	 * onUpgrade case for existing installs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
			try {
                TableUtils.createTable(cs, StatisticsMessage.class);
                TableUtils.createTable(cs, Registration.class);
                TableUtils.createTable(cs, ToolAttributes.class);
				TableUtils.createTable(cs, Tool.class);
				TableUtils.createTable(cs, Purchaselist.class);
				TableUtils.createTable(cs, Partslist.class);
				TableUtils.createTable(cs, InnerStepParts.class);
				TableUtils.createTable(cs, Step.class);
				TableUtils.createTable(cs, Video.class);
				TableUtils.createTable(cs, Attribute.class);
				TableUtils.createTable(cs, Manufacture.class);
				TableUtils.createTable(cs, Product.class);
				TableUtils.createTable(cs, Account.class);
				TableUtils.createTable(cs, StepDuration.class);
				TableUtils.createTable(cs, StepDurationReport.class);
				TableUtils.createTable(cs, Token.class);
				TableUtils.createTable(cs, Notification.class);
				TableUtils.createTable(cs, Procedure.class);
				TableUtils.createTable(cs, ProductModel.class);
				TableUtils.createTable(cs, ProcedurePurchase.class);
				TableUtils.createTable(cs, Receipt.class);
				TableUtils.createTable(cs, PlayerExit.class);
				TableUtils.createTable(cs, ScreenOff.class);
				TableUtils.createTable(cs, PlayerEnter.class);
				TableUtils.createTable(cs, Mark.class);
				TableUtils.createTable(cs, Pdf.class);
				TableUtils.createTable(cs, GroupProductModel.class);
				TableUtils.createTable(cs, NpsReviewStatus.class);
				TableUtils.createTable(cs, RelatedProject.class);
				TableUtils.createTable(cs, Geo.class);
				TableUtils.createTable(cs, TermsOfUse.class);
				TableUtils.createTable(cs, PlayerUiConfig.class);
			} catch (Exception e) {
				// Failures are shown to the user and not rethrown, so tables created before the
				// failing one remain and those after it are absent.
				ExceptionDisplay.showException(BiltApplication.getInstance().getApplicationContext(), e);
			}
	}
	
	/**
	 * Called by the platform when the stored version is below DATABASE_VERSION; each case assumes
	 * that all lower cases have already run on this database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db,ConnectionSource cs, int old_version, int new_version) {
		try {
			// Applies each version's step in ascending order, starting one past the stored
			// version. Example: old_version 116 and new_version 119 run cases 117, 118 and 119.
			// Versions with no case, such as anything below 76, do nothing.
			for  (int i = old_version + 1; i <= new_version;  i++){
				switch (i){
					case 76:
                        TableUtils.createTable(cs, StatisticsMessage.class);
                        TableUtils.createTable(cs, Registration.class);

						// executeRaw runs the SQL text as given, so the table altered is the one
						// named in the string, not the DAO's entity; this holds for every raw
						// statement below.
						getDao(Product.class).executeRaw
		    			("ALTER TABLE 'product' ADD COLUMN is_satisfaction_submitted BOOLEAN;");
						break;
					case 77:
						getDao(Purchaselist.class).executeRaw
							("ALTER TABLE 'purchase_list' ADD COLUMN image_file_name VARCHAR;");
						getDao(Partslist.class).executeRaw
							("ALTER TABLE 'parts_list' ADD COLUMN image_file_name VARCHAR;");
						getDao(Product.class).executeRaw
							("ALTER TABLE 'product' ADD COLUMN account_id INTEGER;");
						getDao(Manufacture.class).executeRaw
							("ALTER TABLE 'manufacture' ADD COLUMN url VARCHAR;");
						getDao(Manufacture.class).executeRaw
							("ALTER TABLE 'manufacture' ADD COLUMN privacy_url VARCHAR;");
						TableUtils.createTable(cs, Account.class);
						break;
					case 78:
						getDao(Manufacture.class).executeRaw
							("ALTER TABLE 'manufacture' ADD COLUMN note VARCHAR;");

						getDao(Product.class).executeRaw
							("ALTER TABLE 'product' ADD COLUMN product_actual_id INTEGER;");
						
						// Besides the two new columns, this step deletes every stored product
						// along with its downloaded files in that product id's FileManager
						// directory, so users upgrading across 78 start with no products.
						ProductDAO product_dao = Services.getProductDao();
						List<Product> data = product_dao.queryForAll();
						
						FileManager fm = Services.getFileManager();
						for (Product product: data){							
							int product_id = product.getProductId();
							fm.deleteFile(fm.getFileDir(product_id, FileType.All));
							product_dao.delete(product);
						}
						break;
					case 79:
						getDao(Attribute.class).executeRaw
							("ALTER TABLE 'attribute' ADD COLUMN assemble_people_required INTEGER;");
						break;
					case 80:
						// These statements go through the attribute DAO but alter the product
						// table, because the SQL text names product.
						getDao(Attribute.class).executeRaw
		    			("ALTER TABLE 'product' ADD COLUMN download_date VARCHAR;");
						getDao(Attribute.class).executeRaw
		    			("ALTER TABLE 'product' ADD COLUMN language VARCHAR;");
						getDao(Attribute.class).executeRaw
		    			("ALTER TABLE 'product' ADD COLUMN language_code VARCHAR;");
						break;
					case 81:
						getDao(Attribute.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN latest_version INTEGER;");
						getDao(Attribute.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN current_version INTEGER;");
						getDao(Attribute.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN owner INTEGER;");
						
						getDao(Attribute.class).executeRaw
						("ALTER TABLE 'attribute' ADD COLUMN thumbnail_image_url VARCHAR;");
						break;
					case 82:
						getDao(Attribute.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN status VARCHAR;");
						getDao(Attribute.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN latest_aversion INTEGER;");
						getDao(Attribute.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN current_aversion INTEGER;");
						break;
					case 83: //83 is not used
						break;
					case 84:
						// createTable issues a plain CREATE TABLE, which fails if tokens already
						// exists and sends the whole upgrade to the reset in the catch block. The
						// two timing tables use the IfNotExists form and are skipped when present.
						TableUtils.createTable(cs, Token.class);
						TableUtils.createTableIfNotExists(cs, StepDuration.class);
						TableUtils.createTableIfNotExists(cs, StepDurationReport.class);
					break;
					case 85:
						getDao(Registration.class).executeRaw
						("ALTER TABLE 'registration' ADD COLUMN " +
								"FIELD_REGISTRATIONS_PARAMS SERIALIZABLE;");
					break;
					case 86:
						getDao(Registration.class).executeRaw
						("ALTER TABLE 'registration' ADD COLUMN " +
								"FIELD_REGISTRATION_WITH_ACCOUNT BOOLEAN;");
					break;
					case 87:
						// The DEFAULT '1' fills the new column with 1 for rows that already exist.
						getDao(Registration.class).executeRaw
						("ALTER TABLE 'attribute' ADD COLUMN " +
								"is_show_mfr_logo INTEGER DEFAULT '1';");
					break;
					case 88:
						TableUtils.createTable(cs, Notification.class);
						getDao(Registration.class).executeRaw
						("ALTER TABLE 'step_duration' ADD COLUMN " +
								"assembly_version INTEGER;");
					break;
					case 89:
						getDao(Token.class).executeRaw
						("ALTER TABLE 'tokens' ADD COLUMN " +
								"token_type STRING;");
					break;
					case 90:
						getDao(Product.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN " +
								"assembly_paused_time LONG;");
					break;
					case 91:
						getDao(Product.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN " +
								"field_marketing_image_url STRING;");
					break;
					case 92:
						getDao(Product.class).executeRaw
						("ALTER TABLE 'product' ADD COLUMN " +
								"field_is_pro BOOLEAN;");
					break;
					case 93:
						// Introduces procedures. Each existing product gets one procedure with id
						// 0 named Assembly, filled from its attribute's step count, people
						// required and average time, plus its selected step, satisfaction flag and
						// pause time. The tool DAO's update is then called with the product and
						// the new procedure's id, and it is skipped when create returns null.
						TableUtils.createTable(cs, Procedure.class);
						getDao(Tool.class).executeRaw
						("ALTER TABLE 'tool' ADD COLUMN procedure_id INTEGER;");
						List<Product> allProductSet = Services.getProductDao().queryForAll();
						for (Product product: allProductSet) {
							Procedure procedure = new Procedure();
							procedure.setProcedureId(0);
							procedure.setProcedureName("Assembly");
							procedure.setProcedureStepsCount(product.getAttribute().getAssembleStepsNumber());
							procedure.setProcedurePeopleRequired(product.getAttribute().getAssemblePeopleRequired());
							procedure.setProcedureAvgTime(product.getAttribute().getAssembleAvgTime());
							procedure.setProcedureSelectedStepIndex(product.getSelectedStepIndex());
							procedure.setProduct(product);
							procedure.setSatisfactionSubmitted(product.isSatisfactionSubmitted());
							procedure.setPauseTime(product.getPauseTime());
							BaseEntity procedureCreated = Services.getProcedureDao().create(procedure);
							if (procedureCreated != null)
								Services.getToolDao().update(product, "procedure_id", procedureCreated.getId());
						}
						getDao(ToolAttributes.class).executeRaw
						("ALTER TABLE 'tool_attributes' ADD COLUMN count INTEGER;");
						// The count column must exist before this loop, which fills it row by row
						// with the value from migrateSizeCount on each tool attribute entity.
						List<ToolAttributes> allToolAttributesSet = com.galvelio.mobile.persistance.dao.ToolAttributeDao.queryForAll();
						for (ToolAttributes toolAttributes: allToolAttributesSet) {
							com.galvelio.mobile.persistance.dao.ToolAttributeDao.update(toolAttributes.getId(), "count", toolAttributes.migrateSizeCount());
						}
						// Step rows get a null procedure_id, while purchase_list and step_duration
						// rows get 0 through their DEFAULT clause, the same id given to the
						// procedures created above.
						getDao(Step.class).executeRaw
						("ALTER TABLE 'step' ADD COLUMN procedure_id INTEGER;");
						getDao(Purchaselist.class).executeRaw
						("ALTER TABLE 'purchase_list' ADD COLUMN "
								+"procedure_id INTEGER DEFAULT '0';");
						getDao(StepDuration.class).executeRaw
						("ALTER TABLE 'step_duration' ADD COLUMN "
								+"procedure_id INTEGER DEFAULT '0';");
					break;
					case 94:
						// Tools are refetched on a separate thread, so this case returns before
						// the downloads finish and the rest of the upgrade, including the keyword
						// pass, does not wait for them. Exceptions on that thread do not reach the
						// catch block below.
						Thread thread = new Thread(this::loadToolsForProductsWithoutTools);
						thread.start();
					break;
					case 95:
						getDao(Manufacture.class).executeRaw(
							"ALTER TABLE 'manufacture' ADD COLUMN product_logo_url STRING;");
						getDao(Manufacture.class).executeRaw(
							"ALTER TABLE 'manufacture' ADD COLUMN brand_logo_url STRING;");
						getDao(Product.class).executeRaw(
							"ALTER TABLE 'product' ADD COLUMN field_search_keywords STRING;");
						getDao(Product.class).executeRaw(
							"ALTER TABLE 'product' ADD COLUMN parent_manufacture_id INTEGER;");
					break;
					case 96:
						getDao(Procedure.class).executeRaw(
							"ALTER TABLE 'procedures' ADD COLUMN assembly_resumed_pro_count INTEGER DEFAULT '0';");
					break;
					case 97:
						getDao(Manufacture.class).executeRaw(
							"ALTER TABLE 'manufacture' ADD COLUMN customer_service_email STRING;");
						getDao(Manufacture.class).executeRaw(
								"ALTER TABLE 'manufacture' ADD COLUMN customer_service_website STRING;");
					break;
					case 98:
						TableUtils.createTable(cs, ProductModel.class);
					break;
					case 99:
						getDao(Registration.class).executeRaw
							("ALTER TABLE 'registration' ADD COLUMN " +
									"FIELD_REGISTRATION_PRODUCT_DATE STRING;");
						getDao(Registration.class).executeRaw
						("ALTER TABLE 'registration' ADD COLUMN " +
								"FIELD_REGISTRATION_PURCHASE_DATE STRING;");
					break;	
					case 100:
						TableUtils.createTable(cs, ProcedurePurchase.class);
						getDao(Purchaselist.class).executeRaw
							("ALTER TABLE 'purchase_list' ADD COLUMN "
									+"procedure_purchase_id INTEGER;");
					break;
					case 101:
						TableUtils.createTable(cs, Receipt.class);
						getDao(Product.class).executeRaw
							("ALTER TABLE 'product' ADD COLUMN " +
									"FIELD_INTEGRATION_ID STRING;");
					break;
					case 102:
						// From here on, table names come from DatabaseTableConfig.extractTableName
						// on the entity class, so the SQL follows the name declared on the entity
						// instead of a literal.
						getDao(StepDuration.class).executeRaw
						("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(StepDuration.class)+
								"' ADD COLUMN " +
									"assembly_process_id STRING;");	
						getDao(StepDuration.class).executeRaw
						("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(StepDuration.class)+
								"' ADD COLUMN " +
									"duration_with_off_screen LONG;");	
						TableUtils.createTable(cs, PlayerExit.class);
						TableUtils.createTable(cs, ScreenOff.class);
						TableUtils.createTable(cs, PlayerEnter.class);
					break;	
					case 103:
						getDao(Tool.class).executeRaw
						("ALTER TABLE '" +
							DatabaseTableConfig.extractTableName(Tool.class)+
								"' ADD COLUMN " +
									"optional STRING;");	
					break;
					case 104:
						TableUtils.createTable(cs, Mark.class);
					break;
					case 105:
						getDao(Tool.class).executeRaw
						("ALTER TABLE '" +
							DatabaseTableConfig.extractTableName(Tool.class)+
								"' ADD COLUMN " +
									"FIELD_PRODUCT_ID INTEGER;");
						
						getDao(Tool.class).executeRaw
						("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Tool.class)+
									"' ADD COLUMN " +
										"FIELD_PROCEDURE_ID INTEGER;");	
					break;
					case 106:
						getDao(StepDuration.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(StepDuration.class)+
									"' ADD COLUMN " +
										"step_timestamp LONG;");	
					break;	
					case 107:
						TableUtils.createTable(cs, Pdf.class);
					break;
					case 108:
						getDao(Product.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Product.class)+
									"' ADD COLUMN " +
										"registration_form_enabled BOOLEAN;");
						TableUtils.createTable(cs, GroupProductModel.class);
					break;
					case 109:
						// Creates the group table only when it is missing, so a database that
						// already got it from case 108 is left as it is.
						TableUtils.createTableIfNotExists(cs, GroupProductModel.class);
					break;	
					case 110:
						getDao(Product.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Product.class)+
									"' ADD COLUMN " +
										"field_has_reviewed BOOLEAN;");
					break;
					case 111:
						TableUtils.createTable(cs, NpsReviewStatus.class);
					break;
					case 112:
							// Not used
					break;
					case 113:
						getDao(Manufacture.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Manufacture.class)+
									"' ADD COLUMN " +
										"integration_id STRING;");
					break;
					case 114:
						getDao(Product.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Product.class)+
									"' ADD COLUMN " +
										"product_name_en_us BOOLEAN;");
					break;
					case 115:
						getDao(Product.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Product.class)+
									"' ADD COLUMN " +
										"is_access_key_secured BOOLEAN;");

						getDao(Token.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Token.class)+
									"' ADD COLUMN " +
										"secure BOOLEAN;");
					break;
					case 116:
						// The IfNotExists form turns this create, and the creates in 117 and 118,
						// into no-ops on a database that already has these tables.
						TableUtils.createTableIfNotExists(cs, RelatedProject.class);
					break;
					case 117:
							TableUtils.createTableIfNotExists(cs, Geo.class);
							TableUtils.createTableIfNotExists(cs, TermsOfUse.class);
							getDao(Product.class).executeRaw
									("ALTER TABLE '" +
											DatabaseTableConfig.extractTableName(Product.class)+
											"' ADD COLUMN " +
											"FIELD_PRODUCT_INTEGRATION_ID STRING;");

							getDao(Token.class).executeRaw
									("ALTER TABLE '" +
											DatabaseTableConfig.extractTableName(Token.class)+
											"' ADD COLUMN " +
											"termsOfUseExternalFileId STRING;");

							getDao(Token.class).executeRaw
									("ALTER TABLE '" +
											DatabaseTableConfig.extractTableName(Token.class)+
											"' ADD COLUMN " +
											"termsOfUseDisplayName STRING;");

							getDao(Token.class).executeRaw
									("ALTER TABLE '" +
											DatabaseTableConfig.extractTableName(Token.class)+
											"' ADD COLUMN " +
											"isTraceableGeo BOOLEAN;");
					break;
					case 118:
						TableUtils.createTableIfNotExists(cs, PlayerUiConfig.class);
					break;
					case 119:
						// Highest step, matching DATABASE_VERSION; it adds two product columns and
						// four receipt columns.
						getDao(Product.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Product.class)+
									"' ADD COLUMN " +
										"product_version_integration_id STRING;");

						getDao(Product.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Product.class)+
									"' ADD COLUMN " +
										"is_already_on_backend BOOLEAN;");

						getDao(Receipt.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Receipt.class)+
									"' ADD COLUMN " +
										"FIELD_RECEIPT_ID STRING;");
											
						getDao(Receipt.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Receipt.class)+
									"' ADD COLUMN " +
										"FIELD_IMAGE_LOCATION STRING;");
										
						getDao(Receipt.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Receipt.class)+
									"' ADD COLUMN " +
										"FIELD_IS_ROAMING BOOLEAN;");
										
						getDao(Receipt.class).executeRaw
							("ALTER TABLE '" +
								DatabaseTableConfig.extractTableName(Receipt.class)+
									"' ADD COLUMN " +
										"PRODUCT_ID INTEGER;");
					break;
				}
			}
			// Regenerate the search keywords of all stored products
			ProductDAO product_dao = Services.getProductDao();
			List<Product> data = product_dao.queryForAll();
			// This pass sits outside the switch, so it runs on every upgrade, whichever versions
			// were crossed. For databases older than 95 it runs after case 95 has added
			// field_search_keywords. Each product's value comes from generateKeywords on the
			// entity.
			for (Product product: data){
				product_dao.update(product, "field_search_keywords", product.generateKeywords());
			}
			// Case 84 creates these two tables when missing; this block only repeats that when the
			// upgrade target is exactly 84.
			if (old_version < new_version) {
				if (new_version == 84){
		            TableUtils.createTableIfNotExists(cs, StepDuration.class);
		            TableUtils.createTableIfNotExists(cs, StepDurationReport.class);
				}
			}
		} catch (SQLException e) {
			// Any SQLException from a step or from the keyword pass resets the database: all
			// tables are dropped and recreated empty, then the error is shown to the user. Stored
			// products, tokens and statistics are lost in that case.
			dropTables(cs);
			onCreate(db, cs);
			ExceptionDisplay.showException(BiltApplication.getInstance().getApplicationContext(), e);
		} 
	}
}
