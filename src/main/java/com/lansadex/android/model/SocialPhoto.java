/*
 * Describes a photo available in several image sizes and picks the image that best fits a given
 * window. The implementation and concrete builder come from the AutoParcelGson-generated class.
 * builder() starts with an empty image list, and builder(source) starts from an existing photo.
 * getUrl scores each image with AppModule.computeScale.
 */
package com.lansadex.android.model;

import auto.parcelgson.AutoParcelGson;

import android.os.Parcelable;

import com.lansadex.android.component.AppModule;

import java.util.ArrayList;
import java.util.List;

@AutoParcelGson
public abstract class SocialPhoto implements Parcelable {
    protected SocialPhoto() {
    }

    public static Builder builder(SocialPhoto source) {
        return new AutoParcelGson_SocialPhoto.Builder(source);
    }

    public static Builder builder() {
        return new AutoParcelGson_SocialPhoto.Builder().images(new ArrayList<Image>());
    }

    public abstract String id();

    public abstract List<Image> images();

    /**
     * Returns null when images() is empty.
     */
    public String getUrl(int windowWidth, int windowHeight) {
        Image bestImage = null;
        for (Image image : images()) {
            boolean setBest;
            int width = image.width();
            int height = image.height();

            if (bestImage == null) {
                setBest = true;
            } else {
                double bestScale = AppModule.computeScale(windowWidth, windowHeight,
                        bestImage.width(), bestImage.height(), 1);
                double imageScale = AppModule.computeScale(windowWidth, windowHeight,
                        width, height, 1);

                // prefer the image whose scale is closest to 1
                double bestRatio = Math.max(1., bestScale) / Math.min(1., bestScale);
                double imageRatio = Math.max(1., imageScale) / Math.min(1., imageScale);

                // The strict comparison keeps the earlier image when two scores tie.
                setBest = bestRatio > imageRatio;
            }

            if (setBest) {
                bestImage = image;
            }
        }

        String result = null;
        if (bestImage != null) {
            result = bestImage.source();
        }
        return result;
    }

    public static abstract class Builder {

        public abstract Builder id(String id);

        public abstract Builder images(List<Image> images);

        public abstract SocialPhoto build();
    }
}
