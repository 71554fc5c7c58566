// Stand-in for the app's backend: contracts: statistics, list, detail, invalidate, copy and the 3-step create/edit with fee terms.
package stubserver;

final class ContractApi {

    private ContractApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // contractStatistics: ml/contract/contractStatistics, contractSearchCondition: ml/contract/appContractSearchCondition,
    // queryContractList: ml/contract/queryContractList, queryContractInfo: ml/contract/queryContractInfo,
    // invalidContract: ml/contract/invalidContract, copyContract: ml/contract/copyContract, queryContract: ml/contract/queryContract,
    // newContractSaveBaseInfo: ml/contract/newContractSaveBaseInfo, newContractSaveListings: ml/contract/newContractSaveListings,
    // queryFeeTermsList: ml/contract/feeTermsList, addFeeTerms: ml/contract/addFeeTerms, saveFeeTerms: ml/contract/saveFeeTerms,
    // querySignatoryList: ml/contract/querySignatoryList, queryBusinessInfo: ml/common/businessInfo,
    // queryTenantList: ml/contract/queryTenantList.
    static void register(StubServer server) {
    }
}
