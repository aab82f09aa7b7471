/*
 * A news item with nine string fields that serves three roles: it is filled from and turned back
 * into a map with snake_case keys, it is parceled between Android components, and it is a
 * FlexibleAdapter item that binds title, publish date, HTML excerpt and image into the
 * component_home_newsfeed layout. equals and hashCode depend only on urlLink. writeToParcel and
 * the Parcel constructor must keep the same field order, and fromMap and getMap must use the same
 * keys, so a new field needs an edit in all four places.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsEntity extends AbstractFlexibleItem<NewsEntity.ViewHolder> implements Serializable, Parcelable {
  public String title;
  public String image;
  public String content;
  public String published;
  public String urlLink;
  public String excerpt;
  public String linkAttachment;
  public String imageThumb;
  public String linkSelf;

  /**
   * Delegates to fromMap, so the map must be non-null and keyed as fromMap expects.
   */
  public NewsEntity(Map map) {
    fromMap(map);
  }

  @Override
  public boolean equals(Object object) {
    // Identity is urlLink alone, matching hashCode. A null urlLink, which the no-arg and
    // title-only constructors leave, matches only another null urlLink.
    return object instanceof NewsEntity && (urlLink == null
        ? ((NewsEntity) object).urlLink == null : urlLink.equals(((NewsEntity) object).urlLink));
  }

  /**
   * Overwrites all nine fields, passing "" as the fallback for each; map keys differ from field
   * names for url_link, link_attachment, image_thumb and link_self.
   */
  public void fromMap(Map map) {
    title = Var.toString(map.get("title"), "");
    image = Var.toString(map.get("image"), "");
    content = Var.toString(map.get("content"), "");
    published = Var.toString(map.get("published"), "");
    urlLink = Var.toString(map.get("url_link"), "");
    excerpt = Var.toString(map.get("excerpt"), "");
    linkAttachment = Var.toString(map.get("link_attachment"), "");
    imageThumb = Var.toString(map.get("image_thumb"), "");
    linkSelf = Var.toString(map.get("link_self"), "");
  }

  /**
   * Uses the same keys fromMap reads, so feeding this map back into fromMap rebuilds the same
   * field values; each call builds a new HashMap.
   */
  public Map getMap() {
    Map map = new HashMap<>();
    map.put("title", title);
    map.put("image", image);
    map.put("content", content);
    map.put("published", published);
    map.put("url_link", urlLink);
    map.put("excerpt", excerpt);
    map.put("link_attachment", linkAttachment);
    map.put("image_thumb", imageThumb);
    map.put("link_self", linkSelf);
    return map;
  }

  @Override
  public int hashCode() {
    // A null urlLink hashes to 0, which keeps hashCode in step with the null case in equals.
    return urlLink == null ? 0 : urlLink.hashCode();
  }

  /**
   * Writes the fields in a fixed order that the Parcel constructor reads back in the same order; a
   * mismatch would shift every following string into the wrong field.
   */
  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeString(title);
    dest.writeString(image);
    dest.writeString(content);
    dest.writeString(published);
    dest.writeString(urlLink);
    dest.writeString(excerpt);
    dest.writeString(linkAttachment);
    dest.writeString(imageThumb);
    dest.writeString(linkSelf);
  }

  @Override
  public int describeContents() {
    // Returns 0 because only strings are written, with no file descriptors.
    return 0;
  }

  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NewsEntity.ViewHolder viewHolder, int position, List<Object> list) {
    // Binds the item the adapter holds at this position rather than this instance; if that lookup
    // returns null, nothing is bound and the view keeps whatever it showed before.
    NewsEntity newsEntity = (NewsEntity) adapter.getItem(position);
    if (newsEntity == null) {
      return;
    }

    viewHolder.titleView.setText(newsEntity.getTitle());
    viewHolder.scheduleView.setText(newsEntity.getPublished());
    // The excerpt is rendered as HTML through Compat.Html_fromHtml instead of being shown as raw
    // text.
    viewHolder.contentView.setText(Compat.Html_fromHtml(newsEntity.getExcerpt()));

    // Caches both source and decoded images on disk, shows a loading placeholder until the image
    // arrives and an error image if loading fails.
    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.bb_info_loading_image)
        .error(R.drawable.bb_info_error_image);

    // Asks Glide to decode at the ImageView's current pixel size, as reported when binding
    // happens.
    options.override(viewHolder.imageView.getWidth(), viewHolder.imageView.getHeight());

    Glide.with(viewHolder.imageView.getContext())
        .load(newsEntity.getImage())
        .apply(options).into(viewHolder.imageView);
  }

  @Override
  public NewsEntity.ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
    return new NewsEntity.ViewHolder(view, adapter);
  }

  @Override
  public int getLayoutRes() {
    // Layout inflated for each news item; createViewHolder looks up the ViewHolder's views by ids
    // in this layout.
    return R.layout.component_home_newsfeed;
  }

  /**
   * Leaves every field null, so equals and hashCode fall into their null-urlLink branches.
   */
  public NewsEntity() {
  }

  public NewsEntity(String titleIn) {
    this.title = titleIn;
  }

  /**
   * Reads strings in exactly the order writeToParcel writes them.
   */
  public NewsEntity(Parcel in) {
    title = in.readString();
    image = in.readString();
    content = in.readString();
    published = in.readString();
    urlLink = in.readString();
    excerpt = in.readString();
    linkAttachment = in.readString();
    imageThumb = in.readString();
    linkSelf = in.readString();
  }

  public String getContent() {
    return content;
  }

  public String getExcerpt() {
    return excerpt;
  }

  public String getImage() {
    return image;
  }

  public String getImage_thumb() {
    return imageThumb;
  }

  public String getLink_attachment() {
    return linkAttachment;
  }

  public String getLink_self() {
    return linkSelf;
  }

  public String getPublished() {
    return published;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl_link() {
    return urlLink;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setExcerpt(String excerpt) {
    this.excerpt = excerpt;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setImage_thumb(String image_thumb) {
    this.imageThumb = image_thumb;
  }

  public void setLink_attachment(String link_attachment) {
    this.linkAttachment = link_attachment;
  }

  public void setLink_self(String link_self) {
    this.linkSelf = link_self;
  }

  public void setPublished(String published) {
    this.published = published;
  }

  public void setUrl_link(String urlLink) {
    this.urlLink = urlLink;
  }

  /**
   * Required by Parcelable; createFromParcel delegates to the Parcel constructor and newArray
   * gives an empty typed array of the requested length.
   */
  public static final Parcelable.Creator<NewsEntity> CREATOR = new Parcelable.Creator<NewsEntity>() {
    @Override
    public NewsEntity createFromParcel(Parcel parcel) {
      return new NewsEntity(parcel);
    }

    @Override
    public NewsEntity[] newArray(int i) {
      return new NewsEntity[i];
    }
  };

  /**
   * Looks up the five views once per inflated layout so bindViewHolder can set them without
   * repeated findViewById calls.
   */
  public static class ViewHolder extends FlexibleViewHolder {
    public final ImageView imageView;
    public final CardView cardLayout;
    public final TextView titleView;
    public final TextView scheduleView;
    public final TextView contentView;

    public ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);

      cardLayout = view.findViewById(R.id.home_news_layout);
      imageView = view.findViewById(R.id.home_news_image);
      titleView = view.findViewById(R.id.home_news_title);
      scheduleView = view.findViewById(R.id.home_news_schedule);
      contentView = view.findViewById(R.id.home_news_content);
    }
  }
}
