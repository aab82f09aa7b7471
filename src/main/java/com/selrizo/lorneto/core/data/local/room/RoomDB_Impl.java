package com.selrizo.lorneto.core.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  private volatile RoomDao _roomDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`cartId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restoId` INTEGER NOT NULL, `restoName` TEXT NOT NULL, `restoAddress` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `detailCart` (`detailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartDetailId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `note` TEXT NOT NULL, `qty` INTEGER NOT NULL, `total` INTEGER NOT NULL, `varian` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cartSelected` (`cartId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `merchantId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`cartId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ListUmumNotification` (`id_notif` INTEGER NOT NULL, `subject` TEXT NOT NULL, `content` TEXT NOT NULL, `sent_at` TEXT NOT NULL, `content_html` TEXT, `image_url` TEXT, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `order_id` INTEGER NOT NULL, `id_transaksi` INTEGER NOT NULL, `status_transaksi` INTEGER NOT NULL, `nominal_penarikan` TEXT, `nominal_admin` TEXT, `bank_tujuan` TEXT, `nomor_rekening` TEXT, `nama_rekening` TEXT, `metode_pembayaran` TEXT, `isSelected` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id_notif`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationSocial` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `src_id` TEXT, `id_parent` INTEGER NOT NULL, `description` TEXT NOT NULL, `comment` TEXT NOT NULL, `src_username` TEXT, `meta_image` TEXT NOT NULL, `created_at` TEXT NOT NULL, `is_follow` INTEGER NOT NULL, `src_photo` TEXT, `id_connect` TEXT, `username_connect` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKeyNotification` (`repoNotifId` TEXT NOT NULL, `prefKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoNotifId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKeyNotificationSocial` (`repoNotifSocialId` TEXT NOT NULL, `prefKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoNotifSocialId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ListUmumNotificationCount` (`id_notif` INTEGER NOT NULL, `subject` TEXT NOT NULL, `content` TEXT NOT NULL, `sent_at` TEXT NOT NULL, `content_html` TEXT, `image_url` TEXT, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `order_id` INTEGER NOT NULL, `id_transaksi` INTEGER NOT NULL, `status_transaksi` INTEGER NOT NULL, `nominal_penarikan` TEXT, `nominal_admin` TEXT, `bank_tujuan` TEXT, `nomor_rekening` TEXT, `nama_rekening` TEXT, `metode_pembayaran` TEXT, `isSelected` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `id_user` INTEGER NOT NULL, PRIMARY KEY(`id_notif`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BlockAccount` (`id_user_reported` INTEGER NOT NULL, `username` TEXT NOT NULL, `photo` TEXT NOT NULL, `nama` TEXT NOT NULL, `count_content` INTEGER NOT NULL, `count_follower` INTEGER NOT NULL, `isBlock` INTEGER NOT NULL, PRIMARY KEY(`id_user_reported`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKeyBlockAccount` (`repoBlockId` TEXT NOT NULL, `prefKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoBlockId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '142a49ba978ccd34b756d8f85079940d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cart`");
        db.execSQL("DROP TABLE IF EXISTS `detailCart`");
        db.execSQL("DROP TABLE IF EXISTS `cartSelected`");
        db.execSQL("DROP TABLE IF EXISTS `search`");
        db.execSQL("DROP TABLE IF EXISTS `ListUmumNotification`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationSocial`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteKeyNotification`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteKeyNotificationSocial`");
        db.execSQL("DROP TABLE IF EXISTS `ListUmumNotificationCount`");
        db.execSQL("DROP TABLE IF EXISTS `BlockAccount`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteKeyBlockAccount`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(5);
        _columnsCart.put("cartId", new TableInfo.Column("cartId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("restoId", new TableInfo.Column("restoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("restoName", new TableInfo.Column("restoName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("restoAddress", new TableInfo.Column("restoAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(db, "cart");
        if (!_infoCart.equals(_existingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "cart(com.selrizo.lorneto.core.data.local.entity.Cart).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        final HashMap<String, TableInfo.Column> _columnsDetailCart = new HashMap<String, TableInfo.Column>(11);
        _columnsDetailCart.put("detailId", new TableInfo.Column("detailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("cartDetailId", new TableInfo.Column("cartDetailId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("varian", new TableInfo.Column("varian", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailCart.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetailCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetailCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetailCart = new TableInfo("detailCart", _columnsDetailCart, _foreignKeysDetailCart, _indicesDetailCart);
        final TableInfo _existingDetailCart = TableInfo.read(db, "detailCart");
        if (!_infoDetailCart.equals(_existingDetailCart)) {
          return new RoomOpenHelper.ValidationResult(false, "detailCart(com.selrizo.lorneto.core.data.local.entity.DetailCart).\n"
                  + " Expected:\n" + _infoDetailCart + "\n"
                  + " Found:\n" + _existingDetailCart);
        }
        final HashMap<String, TableInfo.Column> _columnsCartSelected = new HashMap<String, TableInfo.Column>(6);
        _columnsCartSelected.put("cartId", new TableInfo.Column("cartId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartSelected.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartSelected.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartSelected.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartSelected.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartSelected.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartSelected = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartSelected = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartSelected = new TableInfo("cartSelected", _columnsCartSelected, _foreignKeysCartSelected, _indicesCartSelected);
        final TableInfo _existingCartSelected = TableInfo.read(db, "cartSelected");
        if (!_infoCartSelected.equals(_existingCartSelected)) {
          return new RoomOpenHelper.ValidationResult(false, "cartSelected(com.selrizo.lorneto.core.data.local.entity.CartSelected).\n"
                  + " Expected:\n" + _infoCartSelected + "\n"
                  + " Found:\n" + _existingCartSelected);
        }
        final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsSearch.put("searchId", new TableInfo.Column("searchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearch.put("search", new TableInfo.Column("search", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearch = new TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
        final TableInfo _existingSearch = TableInfo.read(db, "search");
        if (!_infoSearch.equals(_existingSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "search(com.selrizo.lorneto.core.data.local.entity.Search).\n"
                  + " Expected:\n" + _infoSearch + "\n"
                  + " Found:\n" + _existingSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsListUmumNotification = new HashMap<String, TableInfo.Column>(19);
        _columnsListUmumNotification.put("id_notif", new TableInfo.Column("id_notif", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("sent_at", new TableInfo.Column("sent_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("content_html", new TableInfo.Column("content_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("id_transaksi", new TableInfo.Column("id_transaksi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("status_transaksi", new TableInfo.Column("status_transaksi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("nominal_penarikan", new TableInfo.Column("nominal_penarikan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("nominal_admin", new TableInfo.Column("nominal_admin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("bank_tujuan", new TableInfo.Column("bank_tujuan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("nomor_rekening", new TableInfo.Column("nomor_rekening", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("nama_rekening", new TableInfo.Column("nama_rekening", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("metode_pembayaran", new TableInfo.Column("metode_pembayaran", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListUmumNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListUmumNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListUmumNotification = new TableInfo("ListUmumNotification", _columnsListUmumNotification, _foreignKeysListUmumNotification, _indicesListUmumNotification);
        final TableInfo _existingListUmumNotification = TableInfo.read(db, "ListUmumNotification");
        if (!_infoListUmumNotification.equals(_existingListUmumNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "ListUmumNotification(com.selrizo.lorneto.core.data.local.entity.ListUmumNotification).\n"
                  + " Expected:\n" + _infoListUmumNotification + "\n"
                  + " Found:\n" + _existingListUmumNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationSocial = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationSocial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("src_id", new TableInfo.Column("src_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("id_parent", new TableInfo.Column("id_parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("src_username", new TableInfo.Column("src_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("meta_image", new TableInfo.Column("meta_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("is_follow", new TableInfo.Column("is_follow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("src_photo", new TableInfo.Column("src_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("id_connect", new TableInfo.Column("id_connect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("username_connect", new TableInfo.Column("username_connect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSocial.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSocial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationSocial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationSocial = new TableInfo("NotificationSocial", _columnsNotificationSocial, _foreignKeysNotificationSocial, _indicesNotificationSocial);
        final TableInfo _existingNotificationSocial = TableInfo.read(db, "NotificationSocial");
        if (!_infoNotificationSocial.equals(_existingNotificationSocial)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationSocial(com.selrizo.lorneto.core.data.local.entity.NotificationSocial).\n"
                  + " Expected:\n" + _infoNotificationSocial + "\n"
                  + " Found:\n" + _existingNotificationSocial);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteKeyNotification = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteKeyNotification.put("repoNotifId", new TableInfo.Column("repoNotifId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyNotification.put("prefKey", new TableInfo.Column("prefKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyNotification.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeyNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeyNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeyNotification = new TableInfo("RemoteKeyNotification", _columnsRemoteKeyNotification, _foreignKeysRemoteKeyNotification, _indicesRemoteKeyNotification);
        final TableInfo _existingRemoteKeyNotification = TableInfo.read(db, "RemoteKeyNotification");
        if (!_infoRemoteKeyNotification.equals(_existingRemoteKeyNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteKeyNotification(com.selrizo.lorneto.core.data.local.entity.RemoteKeyNotification).\n"
                  + " Expected:\n" + _infoRemoteKeyNotification + "\n"
                  + " Found:\n" + _existingRemoteKeyNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteKeyNotificationSocial = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteKeyNotificationSocial.put("repoNotifSocialId", new TableInfo.Column("repoNotifSocialId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyNotificationSocial.put("prefKey", new TableInfo.Column("prefKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyNotificationSocial.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeyNotificationSocial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeyNotificationSocial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeyNotificationSocial = new TableInfo("RemoteKeyNotificationSocial", _columnsRemoteKeyNotificationSocial, _foreignKeysRemoteKeyNotificationSocial, _indicesRemoteKeyNotificationSocial);
        final TableInfo _existingRemoteKeyNotificationSocial = TableInfo.read(db, "RemoteKeyNotificationSocial");
        if (!_infoRemoteKeyNotificationSocial.equals(_existingRemoteKeyNotificationSocial)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteKeyNotificationSocial(com.selrizo.lorneto.core.data.local.entity.RemoteKeyNotificationSocial).\n"
                  + " Expected:\n" + _infoRemoteKeyNotificationSocial + "\n"
                  + " Found:\n" + _existingRemoteKeyNotificationSocial);
        }
        final HashMap<String, TableInfo.Column> _columnsListUmumNotificationCount = new HashMap<String, TableInfo.Column>(20);
        _columnsListUmumNotificationCount.put("id_notif", new TableInfo.Column("id_notif", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("sent_at", new TableInfo.Column("sent_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("content_html", new TableInfo.Column("content_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("id_transaksi", new TableInfo.Column("id_transaksi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("status_transaksi", new TableInfo.Column("status_transaksi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("nominal_penarikan", new TableInfo.Column("nominal_penarikan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("nominal_admin", new TableInfo.Column("nominal_admin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("bank_tujuan", new TableInfo.Column("bank_tujuan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("nomor_rekening", new TableInfo.Column("nomor_rekening", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("nama_rekening", new TableInfo.Column("nama_rekening", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("metode_pembayaran", new TableInfo.Column("metode_pembayaran", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListUmumNotificationCount.put("id_user", new TableInfo.Column("id_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListUmumNotificationCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListUmumNotificationCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListUmumNotificationCount = new TableInfo("ListUmumNotificationCount", _columnsListUmumNotificationCount, _foreignKeysListUmumNotificationCount, _indicesListUmumNotificationCount);
        final TableInfo _existingListUmumNotificationCount = TableInfo.read(db, "ListUmumNotificationCount");
        if (!_infoListUmumNotificationCount.equals(_existingListUmumNotificationCount)) {
          return new RoomOpenHelper.ValidationResult(false, "ListUmumNotificationCount(com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount).\n"
                  + " Expected:\n" + _infoListUmumNotificationCount + "\n"
                  + " Found:\n" + _existingListUmumNotificationCount);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockAccount = new HashMap<String, TableInfo.Column>(7);
        _columnsBlockAccount.put("id_user_reported", new TableInfo.Column("id_user_reported", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockAccount.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockAccount.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockAccount.put("nama", new TableInfo.Column("nama", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockAccount.put("count_content", new TableInfo.Column("count_content", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockAccount.put("count_follower", new TableInfo.Column("count_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockAccount.put("isBlock", new TableInfo.Column("isBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockAccount = new TableInfo("BlockAccount", _columnsBlockAccount, _foreignKeysBlockAccount, _indicesBlockAccount);
        final TableInfo _existingBlockAccount = TableInfo.read(db, "BlockAccount");
        if (!_infoBlockAccount.equals(_existingBlockAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "BlockAccount(com.selrizo.lorneto.core.data.local.entity.ListBlockAccount).\n"
                  + " Expected:\n" + _infoBlockAccount + "\n"
                  + " Found:\n" + _existingBlockAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteKeyBlockAccount = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteKeyBlockAccount.put("repoBlockId", new TableInfo.Column("repoBlockId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyBlockAccount.put("prefKey", new TableInfo.Column("prefKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyBlockAccount.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeyBlockAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeyBlockAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeyBlockAccount = new TableInfo("RemoteKeyBlockAccount", _columnsRemoteKeyBlockAccount, _foreignKeysRemoteKeyBlockAccount, _indicesRemoteKeyBlockAccount);
        final TableInfo _existingRemoteKeyBlockAccount = TableInfo.read(db, "RemoteKeyBlockAccount");
        if (!_infoRemoteKeyBlockAccount.equals(_existingRemoteKeyBlockAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteKeyBlockAccount(com.selrizo.lorneto.core.data.local.entity.RemoteKeyBlockAccount).\n"
                  + " Expected:\n" + _infoRemoteKeyBlockAccount + "\n"
                  + " Found:\n" + _existingRemoteKeyBlockAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "142a49ba978ccd34b756d8f85079940d", "8ccbe8e717c75e1485e94a000e5d572c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart","detailCart","cartSelected","search","ListUmumNotification","NotificationSocial","RemoteKeyNotification","RemoteKeyNotificationSocial","ListUmumNotificationCount","BlockAccount","RemoteKeyBlockAccount");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `detailCart`");
      _db.execSQL("DELETE FROM `cartSelected`");
      _db.execSQL("DELETE FROM `search`");
      _db.execSQL("DELETE FROM `ListUmumNotification`");
      _db.execSQL("DELETE FROM `NotificationSocial`");
      _db.execSQL("DELETE FROM `RemoteKeyNotification`");
      _db.execSQL("DELETE FROM `RemoteKeyNotificationSocial`");
      _db.execSQL("DELETE FROM `ListUmumNotificationCount`");
      _db.execSQL("DELETE FROM `BlockAccount`");
      _db.execSQL("DELETE FROM `RemoteKeyBlockAccount`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RoomDao getDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }
}
