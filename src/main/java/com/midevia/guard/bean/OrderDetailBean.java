/*
 * Holds one order for both the list and the detail view. It nests the expert's user record, the
 * baby archive, the info description, the service address and, for service orders, the work
 * detail. Status is the only field with a setter, so a screen can change an order's state in place
 * after an action without refetching. Nested objects are null whenever the answer leaves them out.
 * The baby and description use the Serializable BabyInfoBean and InfoDesBean, so they can be
 * passed to other screens as extras.
 */
package com.midevia.guard.bean;

import java.util.List;

/**
 * An order as listed and as detailed: status, times, amount, expert, baby, address, info
 * description and, for service orders, the work detail.
 */
public class OrderDetailBean {
    private String orderNo;
    /**
     * Changed through setStatus, while statusName has no setter; after a local change the two can
     * disagree until the order is reloaded.
     */
    private int status;
    private String statusName;
    private int source;
    /**
     * Kept as a string, as in OrderBean, so the amount is shown as received.
     */
    private String amount;
    private String orderTime;
    private String invalidTime;
    private String bookingTimeDesc;
    private String professorRoleDesc;
    private UserDetailsDtoBean userDetailsDto;
    /**
     * Typed as BabyInfoBean, which is Serializable, so this part can be put into an Intent
     * directly.
     */
    private BabyInfoBean babyArchivesDto;
    /**
     * InfoDesBean keeps its tags as a JSON array string and its images comma-separated; both must
     * be split before display.
     */
    private InfoDesBean questionInfoDto;
    private UserAddressInfoDto userAddressInfoDto;
    /**
     * Present only for service orders; null otherwise.
     */
    private ProfessionWorkDetailDto professionWorkDetailDto;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getSource() {
        return source;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getBookingTimeDesc() {
        return bookingTimeDesc;
    }

    public String getProfessorRoleDesc() {
        return professorRoleDesc;
    }

    public UserDetailsDtoBean getUserDetailsDto() {
        return userDetailsDto;
    }

    public BabyInfoBean getBabyArchivesDto() {
        return babyArchivesDto;
    }

    public InfoDesBean getQuestionInfoDto() {
        return questionInfoDto;
    }

    public UserAddressInfoDto getUserAddressInfoDto() {
        return userAddressInfoDto;
    }

    public ProfessionWorkDetailDto getProfessionWorkDetailDto() {
        return professionWorkDetailDto;
    }

    /**
     * The expert's user record: id, name, head image and expert extension.
     */
    public static class UserDetailsDtoBean {
        private String id;
        private String realName;
        private String picUrl;
        /**
         * Null when the user has no expert extension; check it before reading the role or auth
         * status.
         */
        private ProfessorExtensionDtoBean professorExtensionDto;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public ProfessorExtensionDtoBean getProfessorExtensionDto() {
            return professorExtensionDto;
        }

        /**
         * The expert's role text and platform auth status (1 authenticated).
         */
        public static class ProfessorExtensionDtoBean {
            private String roleDesc;
            /**
             * An int here (1 means authenticated), while DoctorBean holds the same status as a
             * boolean.
             */
            private int platformAuthStatus;

            public String getRoleDesc() {
                return roleDesc;
            }

            public int getPlatformAuthStatus() {
                return platformAuthStatus;
            }
        }
    }

    /**
     * The service address of a booking.
     */
    public static class UserAddressInfoDto {
        private String completeAddress;
        private String addressExpand;
        private String contact;
        private String phone;

        public String getCompleteAddress() {
            return completeAddress;
        }

        public String getAddressExpand() {
            return addressExpand;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * The work detail of a service order: description, tags, images, number of services and
     * the recovery programme.
     */
    public static class ProfessionWorkDetailDto {
        private String desc;
        /**
         * Reuses ServiceDetailBean's types, so adapters built for service details also fit an
         * order's work detail.
         */
        private List<ServiceDetailBean.TagListBean> tagList;
        /**
         * Holds the images as a list, unlike InfoDesBean's comma-separated string.
         */
        private List<String> imgList;
        private int count;
        private ServiceDetailBean.ProgrammeDto programmeDto;

        public String getDesc() {
            return desc;
        }

        public List<ServiceDetailBean.TagListBean> getTagList() {
            return tagList;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public int getCount() {
            return count;
        }

        public ServiceDetailBean.ProgrammeDto getProgrammeDto() {
            return programmeDto;
        }
    }
}
