/*
 * Copies a Feedback domain object into the FeedbackDTO that is sent, field by field. Name, email,
 * text and source go across unchanged. The nested DeviceInfo is rebuilt as a DeviceInfoDTO, and
 * the optional FeedbackProductInfo becomes a ProductInfoDTO or stays null. The class keeps no
 * state and offers a single static method.
 */
package app.feedback;

import selteza.rating.DeviceInfoDTO;
import selteza.rating.FeedbackDTO;
import selteza.rating.ProductInfoDTO;
import feedback.DeviceInfo;
import feedback.Feedback;
import feedback.FeedbackProductInfo;

/**
 * Maps a {@link Feedback} to the transfer object sent to the API.
 */
public abstract class FeedbackMapper {
    public static final FeedbackDTO toFeedbackDTO(Feedback feedback) {
        String fullName = feedback.getFullName();
        String email = feedback.getEmail();
        String feedbackText = feedback.getFeedbackText();
        String source = feedback.getSource();
        // Device info is a precondition: its getters are called with no null check, so a Feedback
        // whose getDeviceInfo returns null fails here with a NullPointerException.
        DeviceInfo deviceInfo = feedback.getDeviceInfo();
        String appVersion = deviceInfo.getAppVersion();
        String appOs = deviceInfo.getAppOs();
        String appOsVersion = deviceInfo.getAppOsVersion();
        String appDeviceType = deviceInfo.getAppDeviceType();
        String appDeviceId = deviceInfo.getAppDeviceId();
        String model = deviceInfo.getModel();
        // Values go in the order version, OS, OS version, device type, device id, model, and that
        // order must match the DeviceInfoDTO constructor.
        DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO(appVersion, appOs, appOsVersion, appDeviceType,
                appDeviceId, model);
        FeedbackProductInfo feedbackProductInfo = feedback.getFeedbackProductInfo();
        ProductInfoDTO productInfoDTO;
        // Product info is optional, and when it is absent the DTO gets a null product section
        // rather than an empty one.
        if (feedbackProductInfo != null) {
            String manufacturerName = feedbackProductInfo.getManufacturerName();
            String productName = feedbackProductInfo.getProductName();
            String modelNumber = feedbackProductInfo.getModelNumber();
            productInfoDTO = new ProductInfoDTO(manufacturerName, productName, modelNumber);
        } else {
            productInfoDTO = null;
        }
        return new FeedbackDTO(fullName, email, feedbackText, source, deviceInfoDTO, productInfoDTO);
    }
}
