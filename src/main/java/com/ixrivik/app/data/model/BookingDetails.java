/*
 * Describes a booking: id, confirmation code, notes, the course and tee time, a breakdown of
 * prices, the player count and a reservation timestamp, together with the success and error fields
 * inherited from ApiResult. Every booking field is marked nullable. Callers obtain a builder from
 * builder(), set whichever fields they have, and call build.
 */
package com.ixrivik.app.data.model;

import java.util.Date;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class BookingDetails extends ApiResult {

	@Nullable
	public abstract Long getId();

	@Nullable
	public abstract String getConfirmationCode();

	@Nullable
	public abstract String getNotes();

	@Nullable
	public abstract CourseDetails getCourse();

	@Nullable
	public abstract TeeTime getTeeTime();

	/**
	 * Total, subtotal, tax, fee, discount, tip and grand total are separate Price values. Nothing
	 * in this class derives one from another, so each one has to be set on the builder separately.
	 */
	@Nullable
	public abstract Price getTotal();

	@Nullable
	public abstract Price getSubtotal();

	@Nullable
	public abstract Price getTax();

	@Nullable
	public abstract Price getFee();

	@Nullable
	public abstract Price getDiscount();

	@Nullable
	public abstract Price getTip();

	@Nullable
	public abstract Price getGrandTotal();

	@Nullable
	public abstract Integer getPlayerCount();

	@Nullable
	public abstract Date getReservedAt();


	/**
	 * Returns a new ReservationDetailResultValue.Builder on each call, so two callers never share
	 * builder state.
	 */
	public static Builder builder() {
		return new ReservationDetailResultValue.Builder();
	}
	public interface Builder {
		Builder setTotal(Price price);

		Builder setReservedAt(Date teeTimeAt);

		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		Builder setConfirmationCode(String confirmationCode);

		Builder setId(Long id);

		Builder setNotes(String notes);

		Builder setPlayerCount(Integer playerCount);

		Builder setCourse(CourseDetails courseDetails);

		Builder setTeeTime(TeeTime teeTime);

		Builder setSubtotal(Price subtotal);

		Builder setTax(Price tax);

		Builder setFee(Price fee);

		Builder setDiscount(Price discount);

		Builder setTip(Price tip);

		Builder setGrandTotal(Price grandTotal);

		BookingDetails build();
	}
}
