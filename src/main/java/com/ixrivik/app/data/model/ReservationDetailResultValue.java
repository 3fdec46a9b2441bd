/*
 * Carries the outcome of a booking-details request as an immutable BookingDetails: a required
 * success flag, optional error type, code and message, and optional booking values such as ids,
 * course, tee time, price lines, player count and a date. Instances come only from the nested
 * Builder, whose setters fill fields and whose build() checks that success was set before calling
 * the private constructor. Each getter returns one field, but the field names differ from the
 * getter names; for example, getTotal reads greensFees and getConfirmationCode reads orderId.
 * equals and hashCode use the same pairing as the getters.
 */
package com.ixrivik.app.data.model;

import java.util.Date;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

final class ReservationDetailResultValue extends BookingDetails {

    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    /**
     * Every field from here down may be null, and none is named after the BookingDetails property
     * it backs; the setter and getter pairs below fix the pairing.
     */
    private final Long id;
    private final String orderId;
    private final String lastFour;
    private final CourseDetails provider;
    private final TeeTime course;
    private final Price greensFees;
    private final Price providerFees;
    private final Price sgFees;
    private final Price prepaid;
    private final Price totalDue;
    private final Price discount;
    private final Price dueAtCourse;
    private final Integer players;
    private final Date teeOffAtLocal;

    /**
     * Private, so the Builder is the only way to create an instance. It stores each argument as
     * given, with no null checks or copies, so a Date or Price passed in is the same object its
     * getter later returns.
     */
    private ReservationDetailResultValue(boolean success,
                                         @Nullable ApiErrorType errorType,
                                         @Nullable Integer errorCode, 
                                         @Nullable String errorMessage,
                                         @Nullable Long id, 
                                         @Nullable String orderId, 
                                         @Nullable String lastFour,
                                         @Nullable CourseDetails provider,
                                         @Nullable TeeTime course,
                                         @Nullable Price greensFees,
                                         @Nullable Price providerFees,
                                         @Nullable Price sgFees,
                                         @Nullable Price prepaid,
                                         @Nullable Price totalDue,
                                         @Nullable Price discount,
                                         @Nullable Price dueAtCourse,
                                         @Nullable Integer players,
                                         @Nullable Date teeOffAtLocal) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.id = id;
        this.orderId = orderId;
        this.lastFour = lastFour;
        this.provider = provider;
        this.course = course;
        this.greensFees = greensFees;
        this.providerFees = providerFees;
        this.sgFees = sgFees;
        this.prepaid = prepaid;
        this.totalDue = totalDue;
        this.discount = discount;
        this.dueAtCourse = dueAtCourse;
        this.players = players;
        this.teeOffAtLocal = teeOffAtLocal;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Nullable
    @Override
    public ApiErrorType getErrorType() {
        return errorType;
    }

    @Nullable
    @Override
    public Integer getErrorCode() {
        return errorCode;
    }

    @Nullable
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    @Override
    public Long getId() {
        return id;
    }

    /**
     * Returns the value that setConfirmationCode stored in the orderId field.
     */
    @Nullable
    @Override
    public String getConfirmationCode() {
        return orderId;
    }

    /**
     * Returns the value that setNotes stored in the lastFour field.
     */
    @Nullable
    @Override
    public String getNotes() {
        return lastFour;
    }

    /**
     * getCourse reads provider, and getTeeTime below reads course; setCourse and setTeeTime fill
     * these two fields with the same crossed pairing.
     */
    @Nullable
    @Override
    public CourseDetails getCourse() {
        return provider;
    }

    @Nullable
    @Override
    public TeeTime getTeeTime() {
        return course;
    }

    /**
     * Each price getter from here to getGrandTotal reads a field with a different name: total from
     * greensFees, subtotal from providerFees, tax from sgFees, fee from prepaid, discount from
     * totalDue, tip from discount and grand total from dueAtCourse. Renaming or reordering any of
     * these requires the matching setter, the equals line and the hashCode line to change with it.
     */
    @Nullable
    @Override
    public Price getTotal() {
        return greensFees;
    }

    @Nullable
    @Override
    public Price getSubtotal() {
        return providerFees;
    }

    @Nullable
    @Override
    public Price getTax() {
        return sgFees;
    }

    @Nullable
    @Override
    public Price getFee() {
        return prepaid;
    }

    @Nullable
    @Override
    public Price getDiscount() {
        return totalDue;
    }

    @Nullable
    @Override
    public Price getTip() {
        return discount;
    }

    @Nullable
    @Override
    public Price getGrandTotal() {
        return dueAtCourse;
    }

    @Nullable
    @Override
    public Integer getPlayerCount() {
        return players;
    }

    /**
     * Returns teeOffAtLocal, set by setReservedAt. The Date instance is shared with whoever passed
     * it in, so equals and hashCode see whatever value it holds at the time of the call.
     */
    @Nullable
    @Override
    public Date getReservedAt() {
        return teeOffAtLocal;
    }

    /**
     * Labels values by field name rather than getter name, so a log shows greensFees where code
     * calls getTotal; the prefix also leaves out the Value suffix.
     */
    @Override
    public String toString() {
        return "ReservationDetailResult{"
                + "success=" + success + ", "
                + "errorType=" + errorType + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage + ", "
                + "id=" + id + ", "
                + "orderId=" + orderId + ", "
                + "lastFour=" + lastFour + ", "
                + "provider=" + provider + ", "
                + "course=" + course + ", "
                + "greensFees=" + greensFees + ", "
                + "providerFees=" + providerFees + ", "
                + "sgFees=" + sgFees + ", "
                + "prepaid=" + prepaid + ", "
                + "totalDue=" + totalDue + ", "
                + "discount=" + discount + ", "
                + "dueAtCourse=" + dueAtCourse + ", "
                + "players=" + players + ", "
                + "teeOffAtLocal=" + teeOffAtLocal
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        
        // Accepts any BookingDetails and compares each field with the getter it backs, in the same
        // order as hashCode. Two nulls count as equal, and a null on only one side makes the
        // result false.
        if (o instanceof BookingDetails) {
            BookingDetails that = (BookingDetails) o;
            return (this.success == that.isSuccess())
                 && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
                 && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                 && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
                 && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                 && ((this.orderId == null) ? (that.getConfirmationCode() == null) : this.orderId.equals(that.getConfirmationCode()))
                 && ((this.lastFour == null) ? (that.getNotes() == null) : this.lastFour.equals(that.getNotes()))
                 && ((this.provider == null) ? (that.getCourse() == null) : this.provider.equals(that.getCourse()))
                 && ((this.course == null) ? (that.getTeeTime() == null) : this.course.equals(that.getTeeTime()))
                 && ((this.greensFees == null) ? (that.getTotal() == null) : this.greensFees.equals(that.getTotal()))
                 && ((this.providerFees == null) ? (that.getSubtotal() == null) : this.providerFees.equals(that.getSubtotal()))
                 && ((this.sgFees == null) ? (that.getTax() == null) : this.sgFees.equals(that.getTax()))
                 && ((this.prepaid == null) ? (that.getFee() == null) : this.prepaid.equals(that.getFee()))
                 && ((this.totalDue == null) ? (that.getDiscount() == null) : this.totalDue.equals(that.getDiscount()))
                 && ((this.discount == null) ? (that.getTip() == null) : this.discount.equals(that.getTip()))
                 && ((this.dueAtCourse == null) ? (that.getGrandTotal() == null) : this.dueAtCourse.equals(that.getGrandTotal()))
                 && ((this.players == null) ? (that.getPlayerCount() == null) : this.players.equals(that.getPlayerCount()))
                 && ((this.teeOffAtLocal == null) ? (that.getReservedAt() == null) : this.teeOffAtLocal.equals(that.getReservedAt()));
        }
        
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, using 0 for
        // null and 1231/1237 for the success flag. Example: in a successful result with every
        // optional field null, h is 1000003 ^ 1231 after the first two steps, and each later null
        // field only multiplies it by 1000003 again.
        int h = 1;
        h *= 1000003;
        h ^= this.success ? 1231 : 1237;
        h *= 1000003;
        h ^= (errorType == null) ? 0 : this.errorType.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : this.orderId.hashCode();
        h *= 1000003;
        h ^= (lastFour == null) ? 0 : this.lastFour.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : this.provider.hashCode();
        h *= 1000003;
        h ^= (course == null) ? 0 : this.course.hashCode();
        h *= 1000003;
        h ^= (greensFees == null) ? 0 : this.greensFees.hashCode();
        h *= 1000003;
        h ^= (providerFees == null) ? 0 : this.providerFees.hashCode();
        h *= 1000003;
        h ^= (sgFees == null) ? 0 : this.sgFees.hashCode();
        h *= 1000003;
        h ^= (prepaid == null) ? 0 : this.prepaid.hashCode();
        h *= 1000003;
        h ^= (totalDue == null) ? 0 : this.totalDue.hashCode();
        h *= 1000003;
        h ^= (discount == null) ? 0 : this.discount.hashCode();
        h *= 1000003;
        h ^= (dueAtCourse == null) ? 0 : this.dueAtCourse.hashCode();
        h *= 1000003;
        h ^= (players == null) ? 0 : this.players.hashCode();
        h *= 1000003;
        h ^= (teeOffAtLocal == null) ? 0 : this.teeOffAtLocal.hashCode();
        return h;
    }

    /**
     * Mutable collector for one BookingDetails. Each setter overwrites its field and returns this
     * for chaining, and build() leaves the fields in place, so repeated calls each create a new
     * value from the current state.
     */
    static final class Builder implements BookingDetails.Builder {

        /**
         * Boxed so that null means setSuccess was never called, which is how build() detects the
         * missing required property.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private Long id;
        private String orderId;
        private String lastFour;
        private CourseDetails provider;
        private TeeTime course;
        private Price greensFees;
        private Price providerFees;
        private Price sgFees;
        private Price prepaid;
        private Price totalDue;
        private Price discount;
        private Price dueAtCourse;
        private Integer players;
        private Date teeOffAtLocal;

        /**
         * Autoboxes the argument into the Boolean field, so once this is called, even with false,
         * the check in build() passes.
         */
        @Override
        public BookingDetails.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public BookingDetails.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public BookingDetails.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public BookingDetails.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public BookingDetails.Builder setId(@Nullable Long id) {
            this.id = id;
            return this;
        }

        /**
         * The setters keep the BookingDetails names while the fields keep their own: confirmation
         * code goes into orderId, notes into lastFour, course into provider and tee time into
         * course, and the price setters below fill the same fields their getters read.
         */
        @Override
        public BookingDetails.Builder setConfirmationCode(@Nullable String confirmationCode) {
            this.orderId = confirmationCode;
            return this;
        }

        @Override
        public BookingDetails.Builder setNotes(@Nullable String notes) {
            this.lastFour = notes;
            return this;
        }

        @Override
        public BookingDetails.Builder setCourse(@Nullable CourseDetails course) {
            this.provider = course;
            return this;
        }

        @Override
        public BookingDetails.Builder setTeeTime(@Nullable TeeTime teeTime) {
            this.course = teeTime;
            return this;
        }

        @Override
        public BookingDetails.Builder setTotal(@Nullable Price total) {
            this.greensFees = total;
            return this;
        }

        @Override
        public BookingDetails.Builder setSubtotal(@Nullable Price subtotal) {
            this.providerFees = subtotal;
            return this;
        }

        @Override
        public BookingDetails.Builder setTax(@Nullable Price tax) {
            this.sgFees = tax;
            return this;
        }

        @Override
        public BookingDetails.Builder setFee(@Nullable Price fee) {
            this.prepaid = fee;
            return this;
        }

        @Override
        public BookingDetails.Builder setDiscount(@Nullable Price discount) {
            this.totalDue = discount;
            return this;
        }

        @Override
        public BookingDetails.Builder setTip(@Nullable Price tip) {
            this.discount = tip;
            return this;
        }

        @Override
        public BookingDetails.Builder setGrandTotal(@Nullable Price grandTotal) {
            this.dueAtCourse = grandTotal;
            return this;
        }

        @Override
        public BookingDetails.Builder setPlayerCount(@Nullable Integer playerCount) {
            this.players = playerCount;
            return this;
        }

        @Override
        public BookingDetails.Builder setReservedAt(@Nullable Date reservedAt) {
            this.teeOffAtLocal = reservedAt;
            return this;
        }

        @Override
        public BookingDetails build() {
            // Collects the names of unset required properties, and success is the only one
            // checked; when it is unset, the message reads "Missing required properties: success".
            // Once this check passes, unboxing this.success in the constructor call below cannot
            // hit null.
            String missing = "";
            if (this.success == null) {
                missing += " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ReservationDetailResultValue(
                    this.success,
                    this.errorType,
                    this.errorCode,
                    this.errorMessage,
                    this.id,
                    this.orderId,
                    this.lastFour,
                    this.provider,
                    this.course,
                    this.greensFees,
                    this.providerFees,
                    this.sgFees,
                    this.prepaid,
                    this.totalDue,
                    this.discount,
                    this.dueAtCourse,
                    this.players,
                    this.teeOffAtLocal);
        }

    }

}
