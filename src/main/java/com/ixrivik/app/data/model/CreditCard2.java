/*
 * Abstract immutable value that stores fifteen card fields and serves them through the Reservation
 * getters. Each getter returns one field under the getter's own name, such as getName returning
 * lastFour and getStatus returning token. The constructor rejects a null lastFour, cardType or
 * fullName with NullPointerException and stores the other twelve as given. equals, hashCode and
 * toString all walk the fields in the same order, and equals pairs each field with the same getter
 * that exposes it.
 */
package com.ixrivik.app.data.model;

abstract class CreditCard2 extends Reservation {
    /**
     * Package-private, so only subclasses in this package construct it. Required values are
     * checked in parameter order, so with both lastFour and cardType null the message is "Null
     * lastFour".
     */
    CreditCard2(
            Long id,
            String lastFour,
            String address1,
            String address2,
            String city,
            String state,
            String zip,
            String country,
            Integer month,
            Integer year,
            String cardType,
            String fullName,
            Boolean isDefault,
            String friendlyType,
            String token) {
        // id is boxed and may be null; equals and hashCode treat a null id as matching only
        // another null.
        this.id = id;

        if (lastFour == null) {
            throw new NullPointerException("Null lastFour");
        }
        this.lastFour = lastFour;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.month = month;
        this.year = year;

        if (cardType == null) {
            throw new NullPointerException("Null cardType");
        }
        this.cardType = cardType;

        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;

        this.isDefault = isDefault;
        this.friendlyType = friendlyType;
        this.token = token;
    }

    private final Long id;
    private final String lastFour;
    private final String address1;
    private final String address2;
    private final String city;
    private final String state;
    private final String zip;
    private final String country;
    private final Integer month;
    private final Integer year;
    private final String cardType;
    private final String fullName;
    private final Boolean isDefault;
    private final String friendlyType;
    private final String token;

    /**
     * The getters below return fields in declaration order. getCourseName through getPhone give
     * address1, address2, city, state, zip and country. getPlayerCount and getHoles give month and
     * year. getCartType gives cardType, getConfirmationCode gives fullName, getPaid gives
     * isDefault and getNotes gives friendlyType.
     */
    @Override
    public Long getId() { return id; }

    @Override
    public String getName() { return lastFour; }

    @Override
    public String getCourseName() { return address1; }

    @Override
    public String getDate() { return address2; }

    @Override
    public String getTime() { return city; }

    @Override
    public String getPlayerName() { return state; }

    @Override
    public String getEmail() { return zip; }

    @Override
    public String getPhone() { return country; }

    @Override
    public Integer getPlayerCount() { return month; }

    @Override
    public Integer getHoles() { return year; }

    @Override
    public String getCartType() { return cardType; }

    @Override
    public String getConfirmationCode() { return fullName; }

    @Override
    public Boolean getPaid() { return isDefault; }

    @Override
    public String getNotes() { return friendlyType; }

    @Override
    public String getStatus() { return token; }

    @Override
    public String toString() {
        // Labels each value by its field name, not by the getter that returns it.
        return "CreditCardParcelable{"
                + "id=" + id + ", "
                + "lastFour=" + lastFour + ", "
                + "address1=" + address1 + ", "
                + "address2=" + address2 + ", "
                + "city=" + city + ", "
                + "state=" + state + ", "
                + "zip=" + zip + ", "
                + "country=" + country + ", "
                + "month=" + month + ", "
                + "year=" + year + ", "
                + "cardType=" + cardType + ", "
                + "fullName=" + fullName + ", "
                + "isDefault=" + isDefault + ", "
                + "friendlyType=" + friendlyType + ", "
                + "token=" + token
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Reservation is compared through its getters, so another subclass whose getters
        // return the same values is equal to this one.
        if (o instanceof Reservation) {
            Reservation that = (Reservation) o;
            // The three required strings compare with plain equals, since the constructor
            // guarantees they are non-null; a null getter result on the other side simply yields
            // false. The other twelve fields use the null-safe form.
            return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && (this.lastFour.equals(that.getName()))
                    && ((this.address1 == null) ? (that.getCourseName() == null) : this.address1.equals(that.getCourseName()))
                    && ((this.address2 == null) ? (that.getDate() == null) : this.address2.equals(that.getDate()))
                    && ((this.city == null) ? (that.getTime() == null) : this.city.equals(that.getTime()))
                    && ((this.state == null) ? (that.getPlayerName() == null) : this.state.equals(that.getPlayerName()))
                    && ((this.zip == null) ? (that.getEmail() == null) : this.zip.equals(that.getEmail()))
                    && ((this.country == null) ? (that.getPhone() == null) : this.country.equals(that.getPhone()))
                    && ((this.month == null) ? (that.getPlayerCount() == null) : this.month.equals(that.getPlayerCount()))
                    && ((this.year == null) ? (that.getHoles() == null) : this.year.equals(that.getHoles()))
                    && (this.cardType.equals(that.getCartType()))
                    && (this.fullName.equals(that.getConfirmationCode()))
                    && ((this.isDefault == null) ? (that.getPaid() == null) : this.isDefault.equals(that.getPaid()))
                    && ((this.friendlyType == null) ? (that.getNotes() == null) : this.friendlyType.equals(that.getNotes()))
                    && ((this.token == null) ? (that.getStatus() == null) : this.token.equals(that.getStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the fifteen fields in the equals order, multiplying by 1000003 before each XOR.
        // Required fields hash without a null test, and a null optional field contributes 0, so
        // for a card holding only the three required values the hash depends on those three
        // strings alone.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= lastFour.hashCode();
        h *= 1000003;
        h ^= (address1 == null) ? 0 : address1.hashCode();
        h *= 1000003;
        h ^= (address2 == null) ? 0 : address2.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (zip == null) ? 0 : zip.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (month == null) ? 0 : month.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= cardType.hashCode();
        h *= 1000003;
        h ^= fullName.hashCode();
        h *= 1000003;
        h ^= (isDefault == null) ? 0 : isDefault.hashCode();
        h *= 1000003;
        h ^= (friendlyType == null) ? 0 : friendlyType.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        return h;
    }
}
