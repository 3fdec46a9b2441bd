/*
 * Schema contract read by ProviGen. Each String constant annotated with @Column names a column and
 * its SQLite type, and CONTENT_URI, marked @ContentUri, is the address through which
 * ContentResolver calls reach the table. Callers use these constants as column names in
 * projections, selections and ContentValues, so changing a value changes the stored column name.
 */
package com.ixrivik.app.data.provider.contracts;

import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface ProviderContract extends ProviGenBaseContract {

  @Column(Column.Type.INTEGER)
  String ID_COLUMN = "id";

  @Column(Column.Type.TEXT)
  String NAME_COLUMN = "name";

  @Column(Column.Type.TEXT)
  String URL_COLUMN = "url";

  @Column(Column.Type.TEXT)
  String SUPPORT_URL_COLUMN = "support_url";

  @Column(Column.Type.TEXT)
  String SUPPORT_PHONE_COLUMN = "support_phone";

  @Column(Column.Type.TEXT)
  String SUPPORT_HOURS_COLUMN = "support_hours";


  @Column(Column.Type.TEXT)
  String LOGO_1X_SMALL_COLUMN = "logo_1x_small";

  @Column(Column.Type.TEXT)
  String LOGO_1X_BIG_COLUMN = "logo_1x_big";

  @Column(Column.Type.TEXT)
  String LOGO_1X_HUGE_COLUMN = "logo_1x_huge";

  @Column(Column.Type.TEXT)
  String LOGO_2X_SMALL_COLUMN = "logo_2x_small";

  @Column(Column.Type.TEXT)
  String LOGO_2X_BIG_COLUMN = "logo_2x_big";

  @Column(Column.Type.TEXT)
  String LOGO_2X_HUGE_COLUMN = "logo_2x_huge";

  @Column(Column.Type.TEXT)
  String TERMS_AND_CONDITIONS_URL_COLUMN = "terms_and_conditions_url";

  @Column(Column.Type.TEXT)
  String SUPPORT_EMAIL_COLUMN = "support_email";

  /**
   * Requests reach this table only when this URI's authority is the one the provider is registered
   * under.
   */
  @ContentUri
  Uri CONTENT_URI = Uri.parse("content://com.ixrivik.golfcom/providers");

  /**
   * Declared INTEGER, so the value is read back as a number; SQLite has no separate boolean type.
   */
  @Column(Column.Type.INTEGER)
  String HAS_PROMO_CODE_COLUMN = "has_promo_code";

  @Column(Column.Type.TEXT)
  String CODE_COLUMN = "code";
}
